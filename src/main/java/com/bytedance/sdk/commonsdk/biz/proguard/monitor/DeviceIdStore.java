/*
 * Resolves a device id, preferring the one from the global SDK config and falling back to a value
 * saved in private preferences.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.crash5.AppGlobals;
import com.bytedance.sdk.openadsdk.api.plugin.SharedPrefsHelper;

public final class DeviceIdStore {
    public SharedPreferences prefs;

    public DeviceIdStore(Context appContext) {
        // Preferences are obtained through the plugin's SharedPreferences helper
        this.prefs = SharedPrefsHelper.getSharedPreferences(appContext, "npth", Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        String coreDid = AppGlobals.getSdkConfig().getDeviceId();
        // A null, empty or "0" id from the config counts as absent, and the stored fallback also
        // defaults to "0" when nothing is saved.
        if (!TextUtils.isEmpty(coreDid) && !"0".equals(coreDid)) {
            return coreDid;
        }
        return prefs.getString("device_id", "0");
    }

    public void setDeviceId(String did) {
        prefs.edit().putString("device_id", did).apply();
    }
}
