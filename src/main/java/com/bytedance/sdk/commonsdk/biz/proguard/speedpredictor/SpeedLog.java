package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

import android.util.Log;

public class SpeedLog {
    public static int logMask = 112;

    public SpeedLog() {
    }

    public static void log(String tag, String msg) {
        // Only bit 6 (value 64) is tested. The default 112 is 64+32+16, so it has bit 6 set and
        // logging is on until the mask changes.
        if ((logMask >> 6 & 1) == 1) {
            Log.e("SpeedPredictorLog", String.format("<%s>%s", tag, msg));
        }

    }
}
