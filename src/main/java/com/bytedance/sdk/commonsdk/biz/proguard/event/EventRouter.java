/*
 * Lets implementers choose an EventPolicy for each event from its type, name and JSON body.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventPolicy;

import org.json.JSONObject;

public interface EventRouter {

    EventPolicy route(int eventType, @NonNull String eventName, @NonNull JSONObject eventBody);

    int getType();
}
