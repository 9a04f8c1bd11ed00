/*
 * Crash handler contract: accept decides on a throwable, onCrash gets the crash details.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash3;

public interface CrashCallback {
    boolean accept(Throwable throwable);

    void onCrash(long timestamp, Thread thread, Throwable throwable);
}
