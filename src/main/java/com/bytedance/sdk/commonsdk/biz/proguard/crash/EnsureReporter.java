/*
 * Puts ensure reporting behind the config's ensure switch: the constructor runs
 * EnsureBootstrap.init, message reports send the current thread's stack trace to EnsureCollector,
 * and throwable reports go there only when shouldReport passes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import com.bytedance.sdk.commonsdk.biz.proguard.ensure.EnsureCollector;
import com.bytedance.sdk.commonsdk.biz.proguard.ensure.EnsureBootstrap;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.ThrowableChecker;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.NativeCrashSetup;

import java.util.Map;

public class EnsureReporter {
    public EnsureReporter() {
        EnsureBootstrap.init();
    }

    public void ensureNotReachHere(String message) {
        reportEnsure(message, "EnsureNotReachHere", null);
    }

    public void reportEnsure(String message, String title, Map<String, String> filters) {
        if (!SdkRuntime.getConfigManager().isEnsureEnable()) {
            return;
        }

        // The stack is captured at this call, so the trace includes reportEnsure and its callers.
        EnsureCollector.reportStackTrace(Thread.currentThread().getStackTrace(), 5, message, title, filters);
    }

    public void logThrowable(String message, Throwable throwable) {
        // Unlike the other report paths this is not gated by isEnsureEnable; it always hands off
        // to NativeCrashSetup.
        NativeCrashSetup.handleThrowable(throwable, message);
    }

    public void reportIfEnsureEnabled(Throwable throwable, String message) {
        if (!shouldReport(throwable)) {
            return;
        }

        EnsureCollector.reportThrowable(throwable, message, true);
    }

    public boolean shouldReport(Throwable throwable) {
        return SdkRuntime.getConfigManager().isEnsureEnable() && !ThrowableChecker.isIgnored(throwable);
    }
}
