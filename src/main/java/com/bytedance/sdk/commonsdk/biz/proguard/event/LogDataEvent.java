/*
 * Packs a log record under the "log_data" key, nesting the data object as it is; a null data drops
 * the key.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A raw log record with its own JSON body.
 */
public class LogDataEvent extends Event {
    public JSONObject data;

    @Override
    public String getType() {
        return "log_data";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("data", data);
    }
}
