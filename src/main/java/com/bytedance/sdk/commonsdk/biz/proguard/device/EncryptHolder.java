/*
 * Each call reads the volatile listener into a local once, so clearing it from another thread
 * cannot null it mid-call; with none set, isEnabled is false and record does nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import org.json.JSONArray;

/** The optional stats listener that sees each event as it is stored. */
public class EncryptHolder {
    public static volatile StatusListener listener;

    public static boolean isEnabled() {
        StatusListener l = listener;
        return l != null && l.isEnabled();
    }

    public static void record(String type, JSONArray events) {
        StatusListener l = listener;
        if (l != null) {
            l.onStatsEvent(type, events);
        }
    }
}
