/*
 * Base for Runnables that schedule themselves on a Handler. start posts the task after the initial
 * delay, and subclasses call startDelayed from run to repeat. Nothing repeats automatically: a run
 * that does not re-post ends the cycle.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.periodictask;

import android.os.Handler;

public abstract class RepeatingTask implements Runnable {
    public Handler mHandler;
    public final long mDelay;
    public final long mPeriod;

    public RepeatingTask(Handler handler, long initialDelay, long period) {
        this.mHandler = handler;
        this.mDelay = initialDelay;
        this.mPeriod = period;
    }

    public void start() {
        // A delay of zero or below posts at once instead of delayed.
        if (getDelay() > 0) {
            this.mHandler.postDelayed(this, getDelay());
        } else {
            this.mHandler.post(this);
        }
    }

    public void startDelayed(long delay) {
        if (delay > 0) {
            this.mHandler.postDelayed(this, delay);
        } else {
            this.mHandler.post(this);
        }
    }

    public long getDelay() {
        return this.mDelay;
    }

    public long getPeriod() {
        return this.mPeriod;
    }
}
