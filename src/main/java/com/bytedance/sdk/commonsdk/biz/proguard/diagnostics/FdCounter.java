/*
 * Lists the /proc/self/fd directory and counts its names; list returns null when the directory
 * can't be read, which becomes -1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import java.io.File;

/** How many file descriptors the process has open (entries of /proc/self/fd), or -1 if unreadable. */
public class FdCounter {
    public static int getFdCount() {
        String[] fds = new File("/proc/self/fd").list();
        return fds == null ? -1 : fds.length;
    }
}
