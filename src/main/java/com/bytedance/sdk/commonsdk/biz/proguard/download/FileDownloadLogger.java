/*
 * Thin wrapper over android.util.Log. Each level helper funnels into println, which drops VERBOSE,
 * DEBUG and INFO messages unless debugEnabled is set. println then formats the message with its
 * arguments and logs it under a tag built from the caller's class.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.download;

import android.util.Log;

public class FileDownloadLogger {
    public final static String TAG_PREFIX = "FileDownloader.";
    /**
     * Read on every println call, so toggling it takes effect for the next message.
     */
    public static boolean debugEnabled = false;


    public static void info(Object curModel, String message, Object... args) {
        log(Log.INFO, curModel, message, args);
    }

    public static void verbose(Object curModel, String message, Object... args) {
        log(Log.VERBOSE, curModel, message, args);
    }

    public static void debug(Object curModel, String message, Object... args) {
        log(Log.DEBUG, curModel, message, args);
    }

    public static void warn(Object curModel, String message, Object... args) {
        log(Log.WARN, curModel, message, args);
    }

    public static void error(Object curModel, String message, Object... args) {
        log(Log.ERROR, curModel, message, args);
    }


    public static void errorWithThrowable(final Object curModel, final Throwable ex, String message, final Object... args) {
        println(Log.ERROR, curModel, ex, message, args);
    }

    /**
     * Accepts either a Class or any instance and uses the simple class name, so String.class and
     * "abc" both give "FileDownloader.String". A null curModel throws NullPointerException.
     */
    public static String buildTag(final Object curModel) {
        final String thisClz = curModel instanceof Class ? ((Class) curModel).getSimpleName() : curModel.getClass().getSimpleName();
        return new StringBuilder().append(TAG_PREFIX).append(thisClz).toString();
    }

    public static void log(final int level, final Object curModel, String message, final Object... args) {
        println(level, curModel, null, message, args);
    }


    /**
     * The throwable's stack trace is printed to standard error through printStackTrace, not
     * written into the Log entry.
     */
    public static void println(final int level, final Object curModel, Throwable ex, String message, final Object... args) {
        // Below WARN only when debug logging is on
        if (level < Log.WARN && !debugEnabled) {
            return;
        }
        message = LogFormatter.format(message, args);
        Log.println(level, buildTag(curModel), message);
        if (null != ex) {
            ex.printStackTrace();
        }
    }
}
