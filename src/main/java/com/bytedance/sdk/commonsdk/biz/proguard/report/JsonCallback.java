/*
 * Declares a single-method callback that takes a JSONObject, so a lambda can implement it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import org.json.JSONObject;

public interface JsonCallback {

    void onResult(JSONObject jsonObject);
}
