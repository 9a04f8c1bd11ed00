/*
 * Identifies the vendor ROM or brand from Build fields, from the presence of a vendor class, and
 * from system properties read by running getprop in a child process.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DeviceUtils {
    public static final CharSequence amigoMarker = "amigo";
    public static final CharSequence funtouchMarker = "funtouch";

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        // Matches "Flyme" case-sensitively within the display string, or a user name that is
        // exactly "flyme".
        if ((!TextUtils.isEmpty(display) && display.contains("Flyme")) || "flyme".equals(Build.USER)) {
            return true;
        }
        return false;
    }

    public static String getEmuiVersion() {
        String version = null;
        BufferedReader bufferedReader = null;
        try {
            // Reads only the first line of getprop output; any failure is logged and gives null,
            // and the reader is closed on both paths.
            bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop ro.build.version.emui").getInputStream()), 1024);
            version = bufferedReader.readLine();
            bufferedReader.close();
        } catch (Throwable th) {
            try {
                AppLogger.logError(th);
            } finally {
                CommonUtils.closeQuietly(bufferedReader);
            }
            return version;
        }
        CommonUtils.closeQuietly(bufferedReader);
        return version;
    }

    public static boolean isMiui() {
        boolean found = false;
        try {
            // Class.forName throws when the class is absent, so found stays false; the name-length
            // test passes for any loaded class.
            if (Class.forName("miui.os.Build").getName().length() > 0) {
                found = true;
            }
        } catch (Exception unused) {
        }
        return found;
    }

    public static boolean isHonor() {
        String brand = Build.BRAND;
        // Brand is tested before manufacturer; either one starting with "honor" in any case, such
        // as "HONOR", matches.
        if (TextUtils.isEmpty(brand) || !brand.toLowerCase().startsWith("honor")) {
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer) || !manufacturer.toLowerCase().startsWith("honor")) {
                return false;
            }
            return true;
        }
        return true;
    }

    public static boolean isOppo() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        // A substring test, so both "OPPO" and any name containing "oppo" match.
        return manufacturer.toLowerCase().contains("oppo");
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // Null becomes "" and surrounding whitespace is trimmed.
        return manufacturer == null ? "" : manufacturer.trim();
    }

    public static String getSystemProperty(String propName) {
        BufferedReader bufferedReader = null;
        String value = "";
        try {
            // Returns the first line getprop prints for propName, null if it prints nothing, or ""
            // when the process can't start or reading fails; the process is destroyed only after a
            // successful read.
            Process process = Runtime.getRuntime().exec("getprop " + propName);
            BufferedReader openedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            try {
                value = openedReader.readLine();
                process.destroy();
                CommonUtils.closeQuietly(openedReader);
                return value;
            } catch (Throwable unused) {
                bufferedReader = openedReader;
                CommonUtils.closeQuietly(bufferedReader);
                return value;
            }
        } catch (Throwable ignored) {
            CommonUtils.closeQuietly(bufferedReader);
            return value;
        }
    }
}
