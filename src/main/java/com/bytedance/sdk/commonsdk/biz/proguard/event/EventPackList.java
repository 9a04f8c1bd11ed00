/*
 * Packs a session's launch record under the "launch" key. fill copies the event id, app version
 * name and code, previous session id, user unique id, ssid, A/B version and launch type as they
 * stand. Null string fields drop out of the JSON, and unset numbers are written as 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launch record of a session: the app version and user it started with. A pack carries its
 * session's launch.
 */
public class EventPackList extends Event {
    public long eventId;
    public String versionName;
    public int versionCode;
    public String lastSessionId;
    public String userUniqueId;
    public String ssid;
    public String abSdkVersion;
    public int launchType;

    @Override
    public String getType() {
        return "launch";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("event_id", eventId);
        json.put("app_version", versionName);
        json.put("version_code", versionCode);
        json.put("last_session_id", lastSessionId);
        json.put("user_unique_id", userUniqueId);
        json.put("ssid", ssid);
        json.put("ab_sdk_version", abSdkVersion);
        json.put("launch_type", launchType);
    }
}
