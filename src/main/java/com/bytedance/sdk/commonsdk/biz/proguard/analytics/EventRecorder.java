/*
 * Start, cancel and update notices, each keyed by a long and a string; start and update also carry
 * JSON.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import org.json.JSONObject;

public interface EventRecorder {
    void onEventStart(long j, String str, JSONObject jSONObject);

    void onEventCancel(long j, String str);

    void onEventUpdate(long j, String str, JSONObject jSONObject);
}
