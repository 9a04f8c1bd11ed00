package com.bytedance.bdtracker;

/** Stand-in for AppLog's internal custom-event record (vendor analytics SDK): holds what event/EventBuilder sets. */
public class EventV3 {
    public final String appId;
    public final String eventName;
    public final String params;
    public String tag;

    public EventV3(String appId, String eventName, boolean z, String params, int i) {
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }
}
