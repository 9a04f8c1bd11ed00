/*
 * Single no-argument action invoked by callers when some step completes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

public interface Callback2 {
    void run();
}
