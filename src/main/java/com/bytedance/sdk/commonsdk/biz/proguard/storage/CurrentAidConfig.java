/*
 * The volatile static field makes a set on one thread visible to readers on others; it is null
 * until the first set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import org.json.JSONObject;

/** The settings the server last sent for the host's own aid. */
public class CurrentAidConfig {
    public static volatile JSONObject config;

    public static void set(JSONObject settings) {
        config = settings;
    }
}
