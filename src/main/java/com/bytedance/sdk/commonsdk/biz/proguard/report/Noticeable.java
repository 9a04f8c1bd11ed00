package com.bytedance.sdk.commonsdk.biz.proguard.report;

import org.json.JSONObject;

/**
 * Receives timed events in two forms.
 */
public interface Noticeable {
    void onTimedEvent(long time, String event);

    void onTimedEventV3(long time, String event, JSONObject params);
}
