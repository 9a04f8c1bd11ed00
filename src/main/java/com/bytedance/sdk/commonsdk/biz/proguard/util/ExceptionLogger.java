/*
 * log writes at debug level and record writes at warning level with the throwable's stack trace;
 * both use the tag ExceptionLogger.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.util.Log;

/** Debug log of the device-id and scheduling tasks. */
public class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void record(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
