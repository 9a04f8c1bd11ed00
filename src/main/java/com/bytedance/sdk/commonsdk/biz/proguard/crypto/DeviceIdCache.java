/*
 * Builds and caches one DeviceIdInfo per process from an identifier held in DeviceIdStore. getInfo
 * returns the cached value, or builds it through createInfo when a context is given. createInfo
 * reads the stored value and strips one trailing newline. It fills the remaining id fields from
 * UuidUtil and the current time, then seals the record with an Adler-32 checksum from
 * computeChecksum. When the store holds nothing, nothing is cached and getInfo returns null, so
 * the next call tries again.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.codec.StringUtil;
import com.bytedance.sdk.commonsdk.biz.proguard.codec.UuidUtil;

import java.util.zip.Adler32;

public class DeviceIdCache {
    /**
     * Written only under getInfo's lock and stays null until a build succeeds.
     */
    public static DeviceIdInfo sCachedInfo = null;
    public static final Object sLock = new Object();

    public static synchronized DeviceIdInfo getInfo(Context context) {
        DeviceIdInfo deviceIdInfo;
        synchronized (DeviceIdCache.class) {
            if (sCachedInfo != null) {
                deviceIdInfo = sCachedInfo;
            } else if (context != null) {
                sCachedInfo = createInfo(context);
                deviceIdInfo = sCachedInfo;
            } else {
                deviceIdInfo = null;
            }
        }
        return deviceIdInfo;
    }

    public static DeviceIdInfo createInfo(Context context) {
        if (context != null) {
            synchronized (sLock) {
                String encoded = DeviceIdStore.getStore(context).getStoredAltId();
                if (!StringUtil.isNullOrEmpty(encoded)) {
                    // Only one trailing newline is removed, so "abc\n\n" becomes "abc\n".
                    if (encoded.endsWith("\n")) {
                        encoded = encoded.substring(0, encoded.length() - 1);
                    }
                    DeviceIdInfo info = new DeviceIdInfo();
                    long timestamp = System.currentTimeMillis();
                    String did = UuidUtil.getDeviceId(context);
                    String phNo = UuidUtil.getPlaceholderId(context);
                    info.setAltId(did);
                    info.setMainId(did);
                    info.setTimestamp(timestamp);
                    info.setExtraId(phNo);
                    info.setDeviceId(encoded);
                    info.setChecksum(computeChecksum(info));
                    return info;
                }
            }
        }
        return null;
    }

    // Adler-32 over the concatenated fields of the info
    public static long computeChecksum(DeviceIdInfo info) {
        if (info != null) {
            // Field order is fixed, and reordering changes every checksum. A null field is
            // formatted as the text null instead of failing.
            String buffer = String.format("%s%s%s%s%s", info.getDeviceId(), info.getAltId(), Long.valueOf(info.getTimestamp()), info.getExtraId(), info.getMainId());
            if (!StringUtil.isNullOrEmpty(buffer)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                // getBytes uses the platform default charset, so for non-ASCII ids the checksum
                // depends on that charset.
                adler32.update(buffer.getBytes());
                return adler32.getValue();
            }
        }
        // Zero is returned for a null info.
        return 0L;
    }
}
