/*
 * Helpers for ActivityManager.ProcessErrorStateInfo: one decides whether two entries describe the
 * same error, and the other renders one entry as a framed block of labelled lines.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.app.ActivityManager;
import android.text.TextUtils;

/** Compares and prints the system's error state of a process (an ANR's reason and stack). */
public class ErrorInfoFormatter {
    /**
     * Two entries match on pid, condition and both messages; tag, uid and processName are not
     * compared. TextUtils.equals counts two null messages as equal, and a null argument throws.
     */
    public static boolean isSameError(ActivityManager.ProcessErrorStateInfo a, ActivityManager.ProcessErrorStateInfo b) {
        return a.pid == b.pid && a.condition == b.condition
                && TextUtils.equals(a.shortMsg, b.shortMsg) && TextUtils.equals(a.longMsg, b.longMsg);
    }

    /**
     * Null fields print as "null" through string concatenation.
     */
    public static String format(ActivityManager.ProcessErrorStateInfo info) {
        return "|------------- processErrorStateInfo--------------|\n"
                + "condition: " + info.condition + "\n"
                + "processName: " + info.processName + "\n"
                + "pid: " + info.pid + "\n"
                + "uid: " + info.uid + "\n"
                + "tag: " + info.tag + "\n"
                + "shortMsg : " + info.shortMsg + "\n"
                + "longMsg : " + info.longMsg + "\n"
                + "-----------------------end----------------------------";
    }
}
