/*
 * Both calls run inline on the caller's thread; the log entry holds the message followed by the
 * throwable's stack trace.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.util.Log;

/** The crash SDK's own errors; there is no native layer here, so they go to the log. */
public class NativeCrashSetup {
    public static void handleThrowable(Throwable throwable, String message) {
        Log.w("npth", message, throwable);
    }

    /** Sets up native crash capture: there is no native layer here, so nothing is set up. */
    public static void setup() {
    }
}
