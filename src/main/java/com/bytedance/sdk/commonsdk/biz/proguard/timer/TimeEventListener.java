/*
 * Runs on the timer thread, so a slow implementation delays the next tick.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timer;

/** Called on each tick of TimerManager with the current time in milliseconds. */
public interface TimeEventListener {
    void onTimeEvent(long timestamp);
}
