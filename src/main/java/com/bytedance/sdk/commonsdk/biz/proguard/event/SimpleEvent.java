/*
 * The constructor stamps the current wall-clock time and copies the event name into item. fill
 * writes the name and params, and getLabel reads the params' "label", or null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event named by its item (a v3 event: a name and its params).
 */
public class SimpleEvent extends Event {
    public String item;
    public String eventName;
    public JSONObject params;

    public SimpleEvent(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.item = eventName;
        this.params = params;
        this.timestamp = System.currentTimeMillis();
    }

    public String getLabel() {
        return params == null ? null : params.optString("label", null);
    }

    @Override
    public String getType() {
        return "event_v3";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("event", eventName);
        // Absent params are written as an empty object, so the "params" key is always present.
        json.put("params", params == null ? new JSONObject() : params);
    }
}
