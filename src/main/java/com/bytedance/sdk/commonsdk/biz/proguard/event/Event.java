/*
 * Subclasses name their pack key in getType and add their own fields in fill. toJson writes the
 * shared local time and session id first, then calls fill. A JSONException is swallowed, so toJson
 * always returns an object, though it may lack fields. clone makes a shallow copy of the fields.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics event waiting to be sent: when it happened, the session it belongs to, and the
 * JSON it is packed as under its {@link #getType()} key.
 */
public abstract class Event implements Cloneable {
    public long timestamp;
    public String sessionId;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The pack key this event goes under: "event_v3", "launch", "terminate", … */
    public abstract String getType();

    protected abstract void fill(JSONObject json) throws JSONException;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("local_time_ms", timestamp);
            json.put("session_id", sessionId);
            fill(json);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable because Event implements Cloneable; the wrap spares callers the checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** An event queued by name only, before the engine ran: a v3 event without params. */
    public static Event parse(String name) {
        return new SimpleEvent(name, null);
    }
}
