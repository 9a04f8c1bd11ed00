/*
 * Packs a session end under the "terminate" key with its duration and the page it stopped on; a
 * null lastPage drops "stop_page".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The end of a session: how long it lasted and the page it ended on.
 */
public class TerminateEvent extends Event {
    public long duration;
    public String lastPage;

    @Override
    public String getType() {
        return "terminate";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("duration", duration);
        json.put("stop_page", lastPage);
    }
}
