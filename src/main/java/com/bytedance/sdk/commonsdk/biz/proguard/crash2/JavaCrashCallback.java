/*
 * Hook interface for uncaught Java crashes; both methods take the throwable and the thread it was
 * thrown on.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash2;

/** A hook on each uncaught Java crash: handleCrash's bit 1 marks the crash as ignored; observe runs after it was handled. */
public interface JavaCrashCallback {
    int handleCrash(Throwable crash, Thread thread);

    void observe(Throwable crash, Thread thread);
}
