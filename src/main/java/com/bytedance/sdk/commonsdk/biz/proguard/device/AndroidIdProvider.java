/*
 * Reads ANDROID_ID from the secure settings and turns both a null answer and any thrown error into
 * an empty string, so callers never get null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;
import android.provider.Settings;

/** This install's ANDROID_ID ("" when it can't be read). */
public class AndroidIdProvider {
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }
}
