/*
 * Accumulates an event name, tag and JSON parameters through chained setters, then turns them into
 * an EventV3 bound to the context's app id. track builds the event, logs it and hands it to the
 * context. Parameters are created lazily on the first put, so an event without any is built with
 * null params instead of an empty JSON string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdtracker.EventV3;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.SdkContext;
import com.bytedance.sdk.commonsdk.biz.proguard.prefs.StringPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {

    public final SdkContext sdkContext;
    public String eventName;
    public JSONObject params;
    public String tag;

    public EventBuilder(@NonNull SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public EventBuilder put(@NonNull String key, @Nullable Object value) {
        if (null == params) {
            params = new JSONObject();
        }
        // A rejected value, such as a non-finite double, prints a stack trace and is skipped, and
        // the builder stays chainable.
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public EventBuilder setTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }

    public EventBuilder setEventName(@NonNull String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventV3 build() {
        EventV3 event = new EventV3(sdkContext.appId, eventName, false, params == null ? null : params.toString(), 0);
        event.tag = tag;
        sdkContext.logger.logWithCode(4,"EventBuilder build: {}", event);
        return event;
    }

    public void track() {
        EventV3 event = build();
        sdkContext.logger.logWithCode(4, StringPrefs.startBuilder("EventBuilder track: ").append(eventName).toString());
        sdkContext.receive(event);
    }


}
