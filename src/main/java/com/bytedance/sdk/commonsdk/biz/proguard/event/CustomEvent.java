package com.bytedance.sdk.commonsdk.biz.proguard.event;

/**
 * An event named by its category and label.
 */
public class CustomEvent extends Event {
    public String category;
    public String label;
}
