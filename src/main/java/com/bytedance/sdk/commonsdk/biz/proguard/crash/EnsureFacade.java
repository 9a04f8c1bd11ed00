/*
 * Passes throwables to one static EnsureReporter, created at class load, which reports them only
 * if ensure checks allow.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

public class EnsureFacade {

    public static EnsureReporter reporter = new EnsureReporter();

    public static EnsureReporter getReporter() {
        return reporter;
    }

    public static void reportThrowable(Throwable throwable, String message) {
        getReporter().reportIfEnsureEnabled(throwable, message);
    }
}
