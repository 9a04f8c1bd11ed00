/*
 * pack groups events into arrays keyed by type through add, then stamps the magic tag, header and
 * local time and serializes the result to UTF-8 bytes. The instance methods only forward id
 * lookups to the DeviceIds they were given.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import com.bytedance.sdk.commonsdk.biz.proguard.duration.DeviceIds;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Event;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs events for upload: one JSON object with the header, the sending time and one array per
 * event type ("launch", "event_v3", "terminate", …). As the header's device-id source it hands on
 * to the install's {@link DeviceIds}.
 */
public class EventPacker {
    public final DeviceIds deviceIds;

    public EventPacker(DeviceIds deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getClientUdid() {
        return deviceIds.getClientUdid();
    }

    /** The open udid; with {@code refresh} the cached one is looked up again. */
    public String getOpenUdid(boolean refresh) {
        if (refresh) {
            // Clearing the shared static cache makes DeviceIds look the open udid up again, and
            // this affects every DeviceIds user, not just this packer.
            DeviceIds.cachedOpenUdid = null;
        }
        return deviceIds.getOpenUdid();
    }

    public static void add(JSONObject body, String type, JSONObject event) throws JSONException {
        JSONArray list = body.optJSONArray(type);
        // The first event of a type creates its array and later ones append to it, e.g. two
        // event_v3 events give one array of two.
        if (list == null) {
            list = new JSONArray();
            body.put(type, list);
        }
        list.put(event);
    }

    public static byte[] pack(List<Event> events, JSONObject header) {
        JSONObject body = new JSONObject();
        try {
            for (Event event : events) {
                add(body, event.getType(), event.toJson());
            }
        } catch (JSONException e) {
            AppLogger.logError(e);
        }
        return pack(body, header);
    }

    public static byte[] pack(JSONObject body, JSONObject header) {
        try {
            body.put("magic_tag", "ss_app_log");
            body.put("header", header);
            // local_time is in whole seconds, e.g. 12345 ms becomes 12.
            body.put("local_time", System.currentTimeMillis() / 1000L);
        } catch (JSONException e) {
            AppLogger.logError(e);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
