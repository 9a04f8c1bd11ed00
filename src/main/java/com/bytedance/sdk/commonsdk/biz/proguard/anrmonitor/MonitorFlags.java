/*
 * Static switches for the monitor. enabled and traceEnabled are plain fields set by their setters,
 * while isMonitorEnabled ignores both and asks ConfigManager2's shared instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import com.bytedance.sdk.commonsdk.biz.proguard.storage.ConfigManager2;

public class MonitorFlags {
    public static boolean enabled;
    public static boolean traceEnabled;
    public static boolean logEnabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isMonitorEnabled() {
        return ConfigManager2.getInstance().isEnabled();
    }

    public static void setTraceEnabled(boolean value) {
        traceEnabled = value;
    }
}
