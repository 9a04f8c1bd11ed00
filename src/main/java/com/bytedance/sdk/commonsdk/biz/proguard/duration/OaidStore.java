/*
 * Saves and loads one OaidModel as JSON text under a single key in its own preferences file.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last oaid query result in the app's preferences. */
public class OaidStore {
    public final SharedPreferences prefs;

    public OaidStore(Context context) {
        prefs = context.getSharedPreferences("device_register_oaid_refine", Context.MODE_PRIVATE);
    }

    public OaidModel load() {
        String text = prefs.getString("oaid", null);
        return text == null ? null : OaidModel.fromJson(text);
    }

    public void save(OaidModel model) {
        // apply updates the in-memory preferences at once and writes the file later, so a load
        // that follows sees the new value.
        prefs.edit().putString("oaid", model.toJson().toString()).apply();
    }
}
