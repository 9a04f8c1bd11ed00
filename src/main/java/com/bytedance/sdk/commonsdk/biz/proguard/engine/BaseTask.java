/*
 * Each task keeps its schedule in nextTime and failCount. checkToWork runs doWork when the task is
 * due, then moves nextTime on by the period or by a retry interval.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine;

/**
 * A job the manager's poll loop runs when it is due. After a run that did its work the next run
 * is one period later; after one that did not, the retry waits the next of its intervals (the
 * last one repeats).
 */
public abstract class BaseTask {
    public final EventManager eventManager;
    public volatile boolean stopped;
    /**
     * Starts at 0, so the first check runs the task at once.
     */
    public long nextTime;
    public int failCount;
    public boolean immediately;

    public BaseTask(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public abstract String getName();

    public abstract long[] getIntervals();

    public abstract long getPeriod();

    public abstract boolean doWork();

    public abstract boolean isAsync();

    public boolean isEnabled() {
        return true;
    }

    public void setImmediately() {
        immediately = true;
    }

    /** Runs the task when it is due and returns when it is due next. */
    public long checkToWork() {
        long now = System.currentTimeMillis();
        // A stopped or disabled task leaves nextTime as it was, even if that time has already
        // passed.
        if (!stopped && isEnabled() && (immediately || now >= nextTime)) {
            immediately = false;
            boolean done;
            try {
                // A throw is printed and counted as a failed run.
                done = doWork();
            } catch (Throwable t) {
                t.printStackTrace();
                done = false;
            }
            if (done) {
                failCount = 0;
                nextTime = System.currentTimeMillis() + getPeriod();
            } else {
                long[] intervals = getIntervals();
                // failCount++ picks the interval before it counts the failure. With {1000, 5000,
                // 15000} the waits are 1000, then 5000, then 15000 for every later failure; a
                // success resets the count.
                nextTime = System.currentTimeMillis() + intervals[Math.min(failCount++, intervals.length - 1)];
            }
        }
        // Returned even when nothing ran, so the poll loop can wait until the earliest due task.
        return nextTime;
    }
}
