/*
 * Carries timing data for an event sent through the singleton EventBus. Each post method stamps
 * postTime and sets queued, which decides whether EventBus.dispatch hands delivery to the main
 * thread or runs it on the bus thread; markHandled records when delivery began.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bus;

import androidx.annotation.NonNull;

import java.util.Locale;

public class BusEvent {
    /**
     * True makes EventBus.dispatch post delivery to the main looper; false runs subscribers
     * directly on the bus handler thread.
     */
    public boolean queued = true;

    public BusEvent() {
        postTime = 0;
        handleTime = 0;
    }

    public boolean isQueued() {
        return queued;
    }

    public void post() {
        queued = true;
        postTime = System.currentTimeMillis();
        EventBus.getInstance().post(this);
    }

    public void postDelayed(long delay) {
        queued = true;
        postTime = System.currentTimeMillis();
        EventBus.getInstance().postDelayed(this, delay);
    }

    public void postSilently() {
        queued = false;
        postTime = System.currentTimeMillis();
        EventBus.getInstance().post(this);
    }

    public void markHandled() {
        // Only the first call sets handleTime, so later subscribers of the same dispatch, or a
        // later re-post, leave it unchanged.
        if (handleTime == 0) {
            handleTime = System.currentTimeMillis();
        }
    }

    public void postDelayedSilently(long delay) {
        queued = false;
        postTime = System.currentTimeMillis();
        EventBus.getInstance().postDelayed(this, delay);
    }

    public long postTime;
    public long handleTime;

    @NonNull
    @Override
    public String toString() {
        // Before markHandled runs, handleTime is 0, so this prints the negated post time.
        return String.format(Locale.getDefault(), "(:IN-QUEUE %d)", (handleTime - postTime));
    }
}
