/*
 * Keeps the id under key "device_id" in the private prefs file "npth". saveDid writes
 * asynchronously through apply. Saving null removes the key, so isDidDone turns false, while an
 * empty string still counts as done.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The crash SDK's stored device id. */
public class CrashStorage {
    private final SharedPreferences prefs;

    public CrashStorage(Context context) {
        prefs = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
    }

    public void saveDid(String did) {
        prefs.edit().putString("device_id", did).apply();
    }

    public String getDeviceId() {
        return prefs.getString("device_id", null);
    }

    public boolean isDidDone() {
        return prefs.contains("device_id");
    }
}
