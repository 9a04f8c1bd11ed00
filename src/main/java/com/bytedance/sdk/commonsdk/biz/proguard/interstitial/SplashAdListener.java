/*
 * A listener contract with one method, release, which frees whatever the listener holds.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interstitial;

/** Missing from the tree; written from its caller (SplashAdBridge.destroy): the splash listener it releases. */
public interface SplashAdListener {
    void release();
}
