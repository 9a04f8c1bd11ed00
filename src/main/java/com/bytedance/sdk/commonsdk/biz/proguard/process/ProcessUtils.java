/*
 * Reads this process's name; Application.getProcessName requires API 28 or later.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.process;

import android.app.Application;

public class ProcessUtils {
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
