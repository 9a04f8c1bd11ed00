/*
 * Passes straight through to AndroidIdProvider, so it gives the same empty string on failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;

/** The device's identifier for monitor headers: its ANDROID_ID, or "" when it can't be read. */
public class DeviceIdentifier {
    public static String getIdentifier(Context context) {
        return AndroidIdProvider.getAndroidId(context);
    }
}
