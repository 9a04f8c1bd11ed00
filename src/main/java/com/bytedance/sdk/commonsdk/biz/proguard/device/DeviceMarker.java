/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

public interface DeviceMarker {
}
