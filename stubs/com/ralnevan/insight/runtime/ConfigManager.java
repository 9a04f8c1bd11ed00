package com.ralnevan.insight.runtime;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.ByteTransformer;

// Stand-in for the crash SDK's ConfigManager (not in the tree): its switches, all off.
public class ConfigManager {
    private ByteTransformer encryptImpl;

    public ByteTransformer getEncryptImpl() { return encryptImpl; }
    public boolean isDebugMode() { return false; }
    public boolean isEnsureEnable() { return false; }
}
