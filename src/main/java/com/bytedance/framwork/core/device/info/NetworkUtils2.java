/*
 * Reduces the utility library's network type to the smaller set this monitor reports.
 */
package com.bytedance.framwork.core.device.info;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/** The device's current network, by kind, for the monitor's "access" field. */
public class NetworkUtils2 {
    public enum NetworkType { NONE, WIFI, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G }

    public static NetworkType getNetworkType(Context context) {
        switch (NetworkUtils.getNetworkType()) {
            // NONE only when the library reports no network at all.
            case NETWORK_NO:
                return NetworkType.NONE;
            case NETWORK_WIFI:
                return NetworkType.WIFI;
            case NETWORK_2G:
                return NetworkType.MOBILE_2G;
            case NETWORK_3G:
                return NetworkType.MOBILE_3G;
            case NETWORK_4G:
                return NetworkType.MOBILE_4G;
            // Every other library value, such as 5G, ethernet or unknown, is reported as plain
            // MOBILE.
            default:
                return NetworkType.MOBILE;
        }
    }
}
