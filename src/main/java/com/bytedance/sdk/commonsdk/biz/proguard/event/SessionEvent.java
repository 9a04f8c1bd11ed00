/*
 * Packs a page event under the "page" key with the page, the referring page and the duration.
 * duration starts at -1 and is written as it stands, so an event whose duration is never set
 * reports -1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page shown (duration -1, the page is entered) or left (duration: how long it was shown).
 */
public class SessionEvent extends Event {
    public String page;
    public String lastPage;
    public long duration = -1L;

    @Override
    public String getType() {
        return "page";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("page_key", page);
        json.put("refer_page_key", lastPage);
        json.put("duration", duration);
    }
}
