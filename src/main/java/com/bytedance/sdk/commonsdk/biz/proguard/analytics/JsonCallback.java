/*
 * Single-method callback that is handed one JSONObject of data.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import org.json.JSONObject;

public interface JsonCallback {
    void onData(JSONObject jSONObject);
}
