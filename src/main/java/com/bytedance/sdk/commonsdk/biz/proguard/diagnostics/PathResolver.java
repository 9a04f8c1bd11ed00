/*
 * Builds every crash SDK path under the app's internal files folder, inside one apminsight
 * subfolder; the methods only compute File objects and never create folders. Session paths need
 * SdkRuntime's session id and the log folder needs SdkRuntime's app context, so both depend on the
 * runtime being set up.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;

import java.io.File;

/** Where the crash SDK keeps its files. */
public class PathResolver {
    public static File getRootDir(Context context) {
        return context.getFilesDir();
    }

    /** The crash SDK's own folder. */
    public static File getBaseDir(Context context) {
        return new File(getRootDir(context), "apminsight");
    }

    /** Where crash reports wait for upload. */
    public static File getCrashDir(Context context) {
        return new File(getBaseDir(context), "CrashLogJava");
    }

    /** The native side's log folder, beside the crash folder (set once the SDK started). */
    public static File getLogDir() {
        return new File(getBaseDir(SdkRuntime.getAppContext()), "npth");
    }

    public static String getLogSubDir() {
        return "alogCrash";
    }

    public static File getContextDir(Context context) {
        return new File(getBaseDir(context), "runtime");
    }

    public static File getDiagnosticsDir(Context context) {
        return new File(getBaseDir(context), "diagnostics");
    }

    public static File getSessionDir(Context context) {
        // Uses the current session id from SdkRuntime; pass an id explicitly to reach an earlier
        // session's folder.
        return getSessionDir(context, SdkRuntime.getSessionId());
    }

    public static File getSessionDir(Context context, String sessionId) {
        return new File(new File(getBaseDir(context), "sessions"), sessionId);
    }

    /** A file kept for a process (or session) id. */
    public static File resolveFile(Context context, String id) {
        return new File(new File(getBaseDir(context), "process"), id);
    }

    /** Marks that the last session has a crash still to upload. */
    public static File getPendingFile(Context context) {
        return new File(getBaseDir(context), "pending");
    }

    public static String getLogFileName() {
        // Names carry the current time in milliseconds, so two calls in the same millisecond give
        // the same name.
        return "exception_" + System.currentTimeMillis() + ".npth";
    }

    public static String getReportFileName(String sessionId) {
        // For example, session abc gives report_abc.npth.
        return "report_" + sessionId + ".npth";
    }
}
