package com.ralnevan.insight.runtime;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.ByteTransformer;

// Stand-in for the crash SDK's ConfigManager (not in the tree): its switches (Java crash capture
// on, the rest off, no crash ignored), the logcat dump it asks for, the upload server's report and
// settings addresses, and its payload encryption, which lives in the native library that can't be
// had: it encrypts nothing (null), so reports go out plain, as the uploader does then.
public class ConfigManager {
    private static final String HOST = "https://apmplus.volces.com";
    private ByteTransformer encryptImpl = data -> null;

    public ByteTransformer getEncryptImpl() { return encryptImpl; }
    public void setEncryptImpl(ByteTransformer encryptImpl) { this.encryptImpl = encryptImpl; }
    public boolean isDebugMode() { return false; }
    public boolean isEnsureEnable() { return false; }
    public boolean isReportErrorEnable() { return true; }
    public boolean isRegisterJavaCrashEnable() { return true; }
    public boolean isCrashIgnored(String digest) { return false; }
    public int getLogcatDumpCount() { return 512; }
    public int getLogcatLevel() { return 0; }
    public String getJavaCrashUploadUrl() { return HOST + "/monitor/collect/c/crash"; }
    public String getLaunchCrashUploadUrl() { return HOST + "/monitor/collect/c/exception/dump_collection"; }
    public String getNativeCrashUploadUrl() { return HOST + "/monitor/collect/c/native_bin_crash"; }
    public String getExceptionUploadUrl() { return HOST + "/monitor/collect/c/exception"; }
    public String getAlogUploadUrl() { return HOST + "/monitor/collect/c/logcollect"; }
    public String getConfigUrl() { return HOST + "/monitor/appmonitor/v3/settings"; }
}
