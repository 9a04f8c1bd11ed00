/*
 * Plain stand-in for the Umeng SDK's DeviceConfig (a vendor SDK that can't be had here): it reads
 * no device identifiers.
 */
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    public static String getDeviceIdForGeneral(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
