package com.ralnevan.insight;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.NpthBootstrap;
import com.ralnevan.insight.runtime.ConfigManager;

// Stand-in for the crash SDK's public entry Npth (not in the tree): the calls the tree makes, handed
// to the SDK's own runtime (SdkRuntime, NpthBootstrap). Uploads are never stopped here.
public final class Npth {
    private Npth() {
    }

    public static ConfigManager getConfigManager() {
        return SdkRuntime.getConfigManager();
    }

    public static boolean isStopUpload() {
        return false;
    }

    public static boolean hasCrash() {
        return NpthBootstrap.isCrashing();
    }

    public static void registerCrashCallback(ICrashCallback callback, CrashType type) {
        NpthBootstrap.addCrashCallback(callback, type);
    }
}
