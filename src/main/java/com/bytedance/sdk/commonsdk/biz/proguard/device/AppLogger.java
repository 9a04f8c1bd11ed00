/*
 * Sends SDK log messages to an injected logger, or to Logcat under the "AppLog" tag when none is
 * set and the app is debuggable; until init runs, both fields are unset, so messages are dropped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.applog.InitConfig.ILogger;

public class AppLogger {
    public static boolean debuggable;
    public static ILogger logger;
    /**
     * The first digit of "10065" is '1', which is below '4', so this always evaluates to 10065.
     */
    public static int sdkVersion = (String.valueOf(10065).charAt(0) >= '4' ? 10009664 : 10065);

    public static void init(Context context, @NonNull ILogger newLogger) {
        try {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable unused) {
            debuggable = true;
        }
        logger = newLogger;
    }

    public static void log(String message) {
        log(message, null);
    }

    public static void log(String message, Throwable e) {
        ILogger iLogger = logger;
        if (iLogger != null) {
            iLogger.log(message, e);
        } else if (debuggable) {
            Log.d("AppLog", message, e);
        }
    }

    public static void logError(Throwable t) {
        log("U SHALL NOT PASS!", t);
    }
}
