package com.bytedance.sdk.commonsdk.biz.proguard.event;

/**
 * One analytics event waiting to be sent.
 */
public abstract class Event {
}
