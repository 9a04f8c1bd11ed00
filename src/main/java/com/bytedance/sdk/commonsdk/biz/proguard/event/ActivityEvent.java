/*
 * Packs an activity lifecycle step under the "activity" key, adding only the activity name to the
 * base local time and session id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity's lifecycle step, sent to the event verifier alone.
 */
public class ActivityEvent extends Event {
    public String activity;

    @Override
    public String getType() {
        return "activity";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("activity", activity);
    }
}
