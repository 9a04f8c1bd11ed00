/*
 * Holds monitoring settings as public mutable fields with defaults: monitoring on, debug and
 * logging off, a sample rate of 1, a maximum crash size of 512 and two collection endpoints. The
 * getters return the fields unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigProvider;

public class MonitorConfig {
    public boolean enabled = true;
    public String crashUrl = "https://apmplus.volces.com/apm/collect/crash";
    public String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";
    public int maxCrashSize = 512;
    /**
     * Stored as a plain int, and no range check is applied here or in its getter.
     */
    public int sampleRate = 1;
    public boolean debugEnabled = false;
    public boolean loggingEnabled = false;
    // Provider wiring
    public static ConfigProvider settingsProvider;
    public String getCrashUrl() { return crashUrl; }
    public boolean isEnabled() { return enabled; }
    public boolean isLoggingEnabled() { return loggingEnabled; }
    public String getSessionUrl() { return sessionUrl; }
    public int getSampleRate() { return sampleRate; }
    public int getMaxCrashSize() { return maxCrashSize; }

}
