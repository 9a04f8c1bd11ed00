package com.bytedance.sdk.commonsdk.biz.proguard.event;

/**
 * An event named by its item.
 */
public class SimpleEvent extends Event {
    public String item;
}
