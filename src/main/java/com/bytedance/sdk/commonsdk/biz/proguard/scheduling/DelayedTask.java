/*
 * Base for Runnables posted to a Handler after a first delay, with a period that subclasses pass
 * to scheduleDelayed to repost themselves.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.scheduling;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    public final long delayMillis;
    public Handler handler;
    public final long period;

    public DelayedTask(Handler handler, long delayMillis, long period) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.period = period;
    }

    public long getDelayMillis() {
        return this.delayMillis;
    }

    /**
     * A delay of zero or less is sent through post to run at once; for example, a 0 ms delay is
     * never sent through postDelayed.
     */
    public void schedule() {
        if (getDelayMillis() > 0) {
            this.handler.postDelayed(this, getDelayMillis());
        } else {
            this.handler.post(this);
        }
    }

    public void scheduleDelayed(long delayMills) {
        if (delayMills > 0) {
            this.handler.postDelayed(this, delayMills);
        } else {
            this.handler.post(this);
        }
    }

    public long getPeriod() {
        return this.period;
    }
}
