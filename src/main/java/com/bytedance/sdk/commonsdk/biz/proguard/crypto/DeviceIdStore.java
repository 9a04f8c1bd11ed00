/*
 * Process-wide holder of two id strings in private SharedPreferences. getStore creates it once;
 * the getters return null until save has run, and save writes both keys together.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored encoded device ids, kept in the app's private preferences.
 */
public class DeviceIdStore {
    private static DeviceIdStore sStore;
    private final SharedPreferences prefs;

    private DeviceIdStore(Context context) {
        // Application context, so the singleton never keeps an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("device_id_store", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized DeviceIdStore getStore(Context context) {
        if (sStore == null) {
            sStore = new DeviceIdStore(context);
        }
        return sStore;
    }

    public String getStoredDeviceId() {
        return prefs.getString("device_id", null);
    }

    public String getStoredAltId() {
        return prefs.getString("alt_id", null);
    }

    /** The device id and its encoded form (null removes them). */
    public void save(String deviceId, String altId) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // following get already sees them.
        prefs.edit().putString("device_id", deviceId).putString("alt_id", altId).apply();
    }
}
