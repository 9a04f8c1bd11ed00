package com.ralnevan.insight.runtime;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.ByteTransformer;

// Stand-in for the crash SDK's ConfigManager (not in the tree): its switches and upload URLs, all off/unset.
public class ConfigManager {
    private ByteTransformer encryptImpl;

    public ByteTransformer getEncryptImpl() { return encryptImpl; }
    public void setEncryptImpl(ByteTransformer encryptImpl) { this.encryptImpl = encryptImpl; }
    public String getAlogUploadUrl() { return null; }
    public String getExceptionUploadUrl() { return null; }
    public String getJavaCrashUploadUrl() { return null; }
    public String getLaunchCrashUploadUrl() { return null; }
    public String getNativeCrashUploadUrl() { return null; }
    public String getConfigUrl() { return null; }
    public int getLogcatDumpCount() { return 0; }
    public int getLogcatLevel() { return 0; }
    public boolean isCrashIgnored() { return false; }
    public boolean isDebugMode() { return false; }
    public boolean isEnsureEnable() { return false; }
    public boolean isRegisterJavaCrashEnable() { return false; }
    public boolean isReportErrorEnable() { return false; }
}
