package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a stream's download info from JSON into a stream id and a list of TrackInfo entries.
 */
public class StreamInfo {
    public String streamId = "";
    public ArrayList<TrackInfo> items;

    public StreamInfo() {
    }

    public void fromJson(JSONObject json) throws Throwable {
        if (json != null) {
            // optString yields an empty string when "stream_id" is absent, so streamId is never
            // null after a non-null parse.
            this.streamId = json.optString("stream_id");
            JSONArray array = json.optJSONArray("downinfo");
            // When "downinfo" is missing or empty, items is not touched. It stays null on a new
            // object, or keeps the list from an earlier parse.
            if (array != null && array.length() > 0) {
                this.items = new ArrayList();

                for (int i = 0; i < array.length(); ++i) {
                    try {
                        JSONObject jo = array.getJSONObject(i);
                        TrackInfo info = new TrackInfo();
                        info.fromJson(jo);
                        this.items.add(info);
                    } catch (Exception e) {
                        // A non-object element makes getJSONObject throw. The exception is
                        // rethrown, so parsing stops and items holds only the entries parsed
                        // before it.
                        throw e;
                    }
                }
            }
        }

    }
}
