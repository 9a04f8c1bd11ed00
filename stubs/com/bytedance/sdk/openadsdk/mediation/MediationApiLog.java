package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): only what the custom adapters call. */
public class MediationApiLog {
    public static void i(String msg) {
        Log.i("MediationApiLog", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
