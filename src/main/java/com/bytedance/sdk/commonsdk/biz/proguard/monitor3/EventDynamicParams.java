/*
 * Abstract contract that supplies an event id and an event name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor3;

public abstract class EventDynamicParams {

    public abstract String getEventId();

    public abstract String getEventName();
}
