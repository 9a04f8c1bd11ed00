/*
 * Reads the JSON stored under the oaid key and hands it to OaidManager.parseId; a missing key
 * gives null, and malformed JSON or any parse error is also turned into null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The last OAID record kept in preferences as JSON.
 */
public final class OaidCache {
    public static final OaidCache INSTANCE = new OaidCache();

    public String readId(SharedPreferences prefs) {
        try {
            String json = prefs.getString("oaid", null);
            return json == null ? null : OaidManager.parseId(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }
}
