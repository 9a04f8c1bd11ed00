/*
 * Stand-in for blankj AndroidUtilCode's RomUtils (an Android library served only from a repository
 * these machines can't reach): the ROM family, read from the device's brand and manufacturer.
 */
package com.blankj.utilcode.util;

import android.os.Build;

import java.util.Locale;

public final class RomUtils {
    private RomUtils() {
    }

    public static final class RomInfo {
        private final String name;

        RomInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static RomInfo getRomInfo() {
        // Uses the raw lowercased brand as the name and carries no version. The library matches
        // known ROM families against brand and manufacturer and reads their version.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        return new RomInfo(brand.isEmpty() ? "unknown" : brand);
    }

    public static boolean isHuawei() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return brand.equals("huawei") || manufacturer.equals("huawei");
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isLeeco() {
        return "letv".equalsIgnoreCase(Build.MANUFACTURER) || "leeco".equalsIgnoreCase(Build.BRAND);
    }
}
