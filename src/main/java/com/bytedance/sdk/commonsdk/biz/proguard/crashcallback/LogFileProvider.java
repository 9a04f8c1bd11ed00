/*
 * Supplies the log file paths for an aid and process around a crash time.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashcallback;

import java.util.List;

public interface LogFileProvider {
    List<String> getLogFiles(String aid, String processName, long crashTime);
}
