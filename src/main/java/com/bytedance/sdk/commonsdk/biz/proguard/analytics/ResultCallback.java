package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import org.json.JSONObject;

/**
 * Reports either an error message string or a successful JSON result.
 */
public interface ResultCallback {
    void onError(String str);

    void onSuccess(JSONObject jSONObject);
}
