/*
 * Each getNetClient call returns a new NetClient. receive appends under the instance's lock, so
 * code reading events should hold the same lock to see a consistent list.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import com.bytedance.bdtracker.EventV3;
import com.bytedance.sdk.commonsdk.biz.proguard.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * One analytics instance as its helpers see it: its appId, its logger, and the events it received.
 */
public class SdkContext {
    public final String appId;
    public final Logger logger;
    public final List<EventV3> events = new ArrayList<>();

    public SdkContext(String appId, Logger logger) {
        this.appId = appId;
        this.logger = logger;
    }

    public NetClient getNetClient() {
        return new NetClient();
    }

    public synchronized void receive(EventV3 event) {
        events.add(event);
    }
}
