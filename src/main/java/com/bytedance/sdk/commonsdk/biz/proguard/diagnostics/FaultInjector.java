package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

/** The crash SDK's fault-injection switches, by bit, for its own tests; none is set in a build. */
public class FaultInjector {
    public static boolean isInjected(int flag) {
        return false;
    }
}
