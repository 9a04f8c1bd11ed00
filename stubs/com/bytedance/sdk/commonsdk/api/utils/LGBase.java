/* Plain stand-in for the common SDK's log helper (vendor SDK, not available): writes to the Android log. */
package com.bytedance.sdk.commonsdk.api.utils;

import android.util.Log;

public final class LGBase {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
