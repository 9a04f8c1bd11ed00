/*
 * Packs a custom event under the "event" key with its category, tag and label. A null field is
 * left out, because JSONObject.put with a null value removes the key.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event named by its category, tag and label.
 */
public class CustomEvent extends Event {
    public String category;
    public String tag;
    public String label;

    @Override
    public String getType() {
        return "event";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("category", category);
        json.put("tag", tag);
        json.put("label", label);
    }
}
