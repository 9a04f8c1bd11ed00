package com.bytedance.sdk.commonsdk.biz.proguard.crypto;

/**
 * Holds one set of device identifiers, a creation time in milliseconds and a checksum, as filled
 * in by DeviceIdCache.createInfo. String fields start empty and numbers start at zero, so an
 * unfilled record reads as empty rather than null, though the setters accept null. The checksum is
 * set by the caller and is not recomputed by any setter.
 */
public class DeviceIdInfo {
    public String mainId = "";
    public String extraId = "";
    public String altId = "";
    public String deviceId = "";
    public long timestamp = 0;
    public long checksum = 0;

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getMainId() {
        return this.mainId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAltId() {
        return this.altId;
    }

    public String getExtraId() {
        return this.extraId;
    }
}
