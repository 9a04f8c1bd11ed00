/*
 * Carries one oaid result between the JSON that OaidStore saves, the extras map handed to
 * listeners, and log text. fromJson and toJson use the same seven keys, so a saved result reads
 * back with the same values.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** One oaid query result as OaidManager stores it and hands it on. */
public class OaidModel {
    public final String oaid;
    public final String requestId;
    public final Boolean limitAdTracking;
    public final long duration;
    public final long time;
    public final int index;
    public final Long timestamp;

    public OaidModel(String oaid, String requestId, Boolean limitAdTracking, long duration, long time, int index, Long timestamp) {
        this.oaid = oaid;
        this.requestId = requestId;
        this.limitAdTracking = limitAdTracking;
        this.duration = duration;
        this.time = time;
        this.index = index;
        this.timestamp = timestamp;
    }

    /**
     * Keys absent from the text leave the nullable fields null and give 0 for take_ms, time and
     * query_times. Text that isn't a JSON object gives null instead of throwing.
     */
    public static OaidModel fromJson(String text) {
        try {
            JSONObject o = new JSONObject(text);
            // The has checks keep a missing flag or version apart from a real false or 0.
            return new OaidModel(o.optString("id", null), o.optString("req_id", null),
                    o.has("is_track_limited") ? o.optBoolean("is_track_limited") : null,
                    o.optLong("take_ms"), o.optLong("time"), o.optInt("query_times"),
                    o.has("hw_id_version_code") ? o.optLong("hw_id_version_code") : null);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        OaidManager.putJson(o, "id", oaid);
        OaidManager.putJson(o, "req_id", requestId);
        OaidManager.putJson(o, "is_track_limited", limitAdTracking);
        OaidManager.putJson(o, "take_ms", duration);
        OaidManager.putJson(o, "time", time);
        OaidManager.putJson(o, "query_times", index);
        OaidManager.putJson(o, "hw_id_version_code", timestamp);
        return o;
    }

    /**
     * Every value goes in as a string, for example a duration of 120 becomes "120". The three
     * primitive fields always have a value, while a missing flag or version is passed as null.
     */
    public Map<String, String> toExtras() {
        Map<String, String> map = new HashMap<>();
        OaidManager.putIfNotNull(map, "id", oaid);
        OaidManager.putIfNotNull(map, "req_id", requestId);
        OaidManager.putIfNotNull(map, "is_track_limited", limitAdTracking == null ? null : String.valueOf(limitAdTracking));
        OaidManager.putIfNotNull(map, "take_ms", String.valueOf(duration));
        OaidManager.putIfNotNull(map, "time", String.valueOf(time));
        OaidManager.putIfNotNull(map, "query_times", String.valueOf(index));
        OaidManager.putIfNotNull(map, "hw_id_version_code", timestamp == null ? null : String.valueOf(timestamp));
        return map;
    }

    @Override
    public String toString() {
        // Gives the same JSON form that OaidStore writes.
        return toJson().toString();
    }
}
