/*
 * Carries one packed upload. id starts at -1, meaning no stored row yet, while responseCode and
 * failCount start at 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.store;

/** One packed upload: its bytes, whether it carries a launch record, and its row once stored. */
public class EventItem {
    public long id = -1L;
    public byte[] data;
    public boolean launch;
    public int responseCode;
    public int failCount;

    public EventItem(byte[] data, boolean launch) {
        this.data = data;
        this.launch = launch;
    }

    public boolean hasLaunch() {
        return launch;
    }
}
