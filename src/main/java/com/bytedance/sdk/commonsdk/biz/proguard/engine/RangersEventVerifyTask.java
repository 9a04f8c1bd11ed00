/*
 * Repeatedly sends a verification request for one event key through SendSupport.sendVerify, and
 * turns AppLog's Rangers event verification off for that key after repeated failures; the AppLog
 * instance is looked up once, by the environment's app id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.commonsdk.biz.proguard.net.SendSupport;

public class RangersEventVerifyTask extends BaseTask {

    public final EventManager manager;

    public final AppLog appLog;

    /**
     * Counts consecutive failed sends; any success resets it to zero.
     */
    public int failCount = 0;

    public final String eventKey;

    public RangersEventVerifyTask(EventManager manager, String eventKey) {
        super(manager);
        this.eventKey = eventKey;
        this.manager = manager;
        this.appLog = AppLog.getInstance(manager.env.getAppId());
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public long[] getIntervals() {
        return new long[] {1000};
    }

    @Override
    public boolean doWork() {
        boolean success = SendSupport.sendVerify(manager, null, eventKey);
        if (!success) {
            failCount++;
        } else {
            failCount = 0;
        }
        // Verification is disabled on the fourth failure in a row: 1, 2 and 3 keep it on, and 4
        // turns it off.
        if (failCount > 3) {
            appLog.setRangersEventVerifyEnable(false, eventKey);
        }
        // True is returned even after a failed send, so failures show up only through failCount.
        return true;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public long getPeriod() {
        return 1000;
    }
}
