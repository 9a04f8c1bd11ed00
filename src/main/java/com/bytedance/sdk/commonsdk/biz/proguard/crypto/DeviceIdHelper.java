package com.bytedance.sdk.commonsdk.biz.proguard.crypto;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.codec.StringUtil;

/**
 * Returns the device id either from the process-wide DeviceIdCache record or directly from
 * DeviceIdStore. A fixed string of f characters is substituted whenever the source gives null or
 * empty. The deprecated variants delegate unchanged.
 */
public class DeviceIdHelper {
    public static String getCachedDeviceId(Context context) {
        DeviceIdInfo info = DeviceIdCache.getInfo(context);
        // May trigger the one-time build in DeviceIdCache if nothing is cached yet.
        return (info == null || StringUtil.isNullOrEmpty(info.getDeviceId())) ? "ffffffffffffffffffffffff" : info.getDeviceId();
    }

    public static String getDeviceId(Context context) {
        String did = DeviceIdStore.getStore(context).getStoredDeviceId();
        return (did == null || StringUtil.isNullOrEmpty(did)) ? "ffffffffffffffffffffffff" : did;
    }

    @Deprecated
    public static String getLegacyCachedDeviceId(Context context) {
        return getCachedDeviceId(context);
    }

    @Deprecated
    public static String getLegacyDeviceId(Context context) {
        return getDeviceId(context);
    }
}
