package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the ad SDK plugin's preferences helper (SDK not available): the context's own preferences. */
public class SharedPrefsHelper {
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
