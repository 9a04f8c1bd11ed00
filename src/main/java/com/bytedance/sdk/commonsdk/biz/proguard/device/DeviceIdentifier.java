package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;
import android.provider.Settings;

/** The device's identifier for monitor headers: its ANDROID_ID, or "" when it can't be read. */
public class DeviceIdentifier {
    public static String getIdentifier(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
