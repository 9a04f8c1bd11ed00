package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import org.json.JSONObject;

/**
 * Session callback for a duration value, a flush, and launch JSON.
 */
public interface SessionCallback {
    void onDuration(long j);

    void onFlush();

    void onLaunch(JSONObject jSONObject);
}
