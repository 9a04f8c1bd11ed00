/*
 * Sends diagnostic messages to Android logcat under one fixed tag, at info, warn, error or debug
 * level. Every method first checks the runtime config's debug-mode flag, so nothing is logged
 * outside debug mode.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;

public final class DebugLog {
    private static final String TAG = "npth";

    /**
     * The argument is converted with String.valueOf, so a null argument is logged as the text null
     * instead of throwing.
     */
    public static void logInfo(Object logString) {
        if (SdkRuntime.getConfigManager().isDebugMode()) {
            Log.i(TAG, String.valueOf(logString));
        }
    }

    public static void logWarn(String logString) {
        if (SdkRuntime.getConfigManager().isDebugMode()) {
            Log.w(TAG, logString);
        }
    }

    /**
     * Joins name and value with a single space, so name count with value 3 logs count 3.
     */
    public static void logInfoWithValue(String valueName, Object value) {
        if (SdkRuntime.getConfigManager().isDebugMode()) {
            Log.i(TAG, valueName + " " + value);
        }
    }

    public static void logErrorWithValue(String valueName, Object value, Throwable throwable) {
        if (SdkRuntime.getConfigManager().isDebugMode()) {
            Log.e(TAG, valueName + " " + value, throwable);
        }
    }

    /**
     * Logs a fixed message together with the throwable's stack trace; logErrorMessage appends that
     * same text after a caller-supplied message.
     */
    public static void logError(Throwable throwable) {
        if (SdkRuntime.getConfigManager().isDebugMode()) {
            Log.e(TAG, "NPTH Catch Error", throwable);
        }
    }

    public static void logErrorMessage(String logString, Throwable throwable) {
        if (SdkRuntime.getConfigManager().isDebugMode()) {
            Log.e(TAG, logString + " NPTH Catch Error", throwable);
        }
    }

    public static void logDebug(Object logString) {
        if (SdkRuntime.getConfigManager().isDebugMode()) {
            Log.d(TAG, String.valueOf(logString));
        }
    }

    public static void logWarnError(Throwable throwable) {
        if (SdkRuntime.getConfigManager().isDebugMode()) {
            Log.w(TAG, "NPTH Catch Error", throwable);
        }
    }
}
