package com.ralnevan.insight.runtime;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.ByteTransformer;

// Stand-in for the crash SDK's ConfigManager (not in the tree): its switches, all off, and the
// upload server's report addresses.
public class ConfigManager {
    private static final String HOST = "https://apmplus.volces.com";
    private ByteTransformer encryptImpl;
    public String javaCrashUploadUrl = HOST + "/monitor/collect/c/crash";
    public String launchCrashUploadUrl = HOST + "/monitor/collect/c/exception/dump_collection";
    public String nativeCrashUploadUrl = HOST + "/monitor/collect/c/native_bin_crash";
    public String exceptionUploadUrl = HOST + "/monitor/collect/c/exception";

    public ByteTransformer getEncryptImpl() { return encryptImpl; }
    public boolean isDebugMode() { return false; }
    public boolean isEnsureEnable() { return false; }
    public String getJavaCrashUploadUrl() { return javaCrashUploadUrl; }
    public String getLaunchCrashUploadUrl() { return launchCrashUploadUrl; }
    public String getNativeCrashUploadUrl() { return nativeCrashUploadUrl; }
    public String getExceptionUploadUrl() { return exceptionUploadUrl; }
}
