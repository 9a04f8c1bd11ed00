package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

import org.json.JSONObject;

/**
 * One track download entry, holding type, size, cost time, timestamp, load type and host.
 */
public class TrackInfo {
    public int trackType = 0;
    public long size;
    public long costTime;
    public long timestamp;
    public String loadType;
    public String host;

    public TrackInfo() {
    }

    public void fromJson(JSONObject json) throws Throwable {
        // A null json leaves every field at its default. Missing keys give 0 for the numbers and
        // an empty string for loadType and host, since the opt getters supply those defaults.
        if (json != null) {
            this.trackType = json.optInt("trackType");
            this.size = json.optLong("size");
            this.costTime = json.optLong("costTime");
            this.timestamp = json.optLong("timestamp");
            this.loadType = json.optString("loadType");
            this.host = json.optString("host");
        }
    }
}
