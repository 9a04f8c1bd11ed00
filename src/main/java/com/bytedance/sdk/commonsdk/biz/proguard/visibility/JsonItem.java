/*
 * Pairs a JSON object with an integer index. RecyclerWidget keeps a list of these and passes the
 * entry at a visible position to onItemBound as its tag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.visibility;

import org.json.JSONObject;

public class JsonItem {
    public JSONObject json;
    public int index;

    public JsonItem() {
    }

    public JsonItem(JSONObject json, int index) {
        this.json = json;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
