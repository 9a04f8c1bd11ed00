/*
 * Callbacks that CountDownTimer2 posts through its Handler for each tick, a natural finish, and a
 * stop.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.countdown;

public interface CountDownListener {
    void onFinish();
    void onTick(long millisUntilFinished);
    void onCancel();
}
