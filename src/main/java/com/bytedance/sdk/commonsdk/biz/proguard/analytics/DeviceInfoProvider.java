/*
 * Supplies two device identifiers, a device ID and an IMSI, as strings.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

public interface DeviceInfoProvider {
    String getDeviceId();

    String getImsi();
}
