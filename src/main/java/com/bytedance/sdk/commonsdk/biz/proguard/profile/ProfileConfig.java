/*
 * Callback pair for the outcome of one report; onFail gets one of the listed codes rather than an
 * exception.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.profile;

/** Told how a profile report ended: sent, or failed with a code (0: no network, 1: the request failed). */
public interface ProfileConfig {
    void onSuccess();

    void onFail(int code);
}
