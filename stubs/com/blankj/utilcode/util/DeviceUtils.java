/*
 * Stand-in for blankj AndroidUtilCode's DeviceUtils (an Android library served only from a
 * repository these machines can't reach): the device facts the app reports.
 */
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || "9774d56d682e549c".equals(id) ? "" : id;
    }

    /** An id from the Android ID ("2" prefix), else a random one ("9"), as the library marks its sources. */
    public static String getUniqueDeviceId() {
        String androidId = getAndroidID();
        java.util.UUID id = androidId.isEmpty() ? java.util.UUID.randomUUID() : java.util.UUID.nameUUIDFromBytes(androidId.getBytes());
        return (androidId.isEmpty() ? "9" : "2") + id.toString().replace("-", "");
    }

    /** Apps can no longer read the hardware address (Android 6+), so it is empty as on devices. */
    public static String getMacAddress() {
        return "";
    }

    public static boolean isEmulator() {
        // Checks build properties only. The library also consults the telephony operator name and
        // whether a dial intent resolves.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.toLowerCase().contains("emulator")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static boolean isAdbEnabled() {
        return Settings.Secure.getInt(Utils.getApp().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }
}
