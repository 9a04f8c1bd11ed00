/*
 * Runs once every session interval and always reports success, so its retry intervals only apply
 * after a throw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine;

/**
 * Makes sure a running session has its launch record stored (the tracker stores one when it
 * starts a session; this covers a session that got none), and remembers the version and channel
 * the launch went out under.
 */
public class SessionTask extends BaseTask {

    public SessionTask(EventManager eventManager) {
        super(eventManager);
    }

    @Override
    public String getName() {
        return "session";
    }

    @Override
    public long[] getIntervals() {
        return new long[] {1000, 5000, 15000};
    }

    @Override
    public long getPeriod() {
        return eventManager.config.getSessionInterval();
    }

    @Override
    public boolean doWork() {
        SessionTracker tracker = eventManager.npacker;
        // A launch is sent only for a started session whose id differs from the last launched one.
        // The send runs on this thread before launchedSession is updated, so the next run skips
        // that session.
        if (tracker.sessionStarted && tracker.sessionId != null && !tracker.sessionId.equals(tracker.launchedSession)) {
            new DataSendRunnable(eventManager).run();
            tracker.launchedSession = tracker.sessionId;
        }
        // The version is stored on every pass, whether or not a launch was sent.
        eventManager.env.storeVersion();
        return true;
    }

    @Override
    public boolean isAsync() {
        return false;
    }
}
