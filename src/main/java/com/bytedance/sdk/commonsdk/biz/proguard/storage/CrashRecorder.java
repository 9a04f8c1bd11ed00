/*
 * Each call writes one newline-terminated line of the form "<type name> <report name>" to the file
 * "uploaded" inside sessionDir. Any exception is swallowed, so a failed write is lost without a
 * trace.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.ralnevan.insight.CrashType;

import java.io.File;

/** Notes in the session's folder which reports of the session were uploaded, one line each. */
public class CrashRecorder {
    public static void record(File sessionDir, CrashType type, String reportName) {
        try {
            FileUtils.writeString(new File(sessionDir, "uploaded"), type.getName() + " " + reportName + "\n", true);
        } catch (Exception ignored) {
        }
    }
}
