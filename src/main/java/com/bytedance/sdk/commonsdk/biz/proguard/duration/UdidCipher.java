/*
 * Each resolve call returns the id the caller should use from now on; clearKey removes one stored
 * id by its key.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/**
 * Resolves each device id from the value just read and the stored one: a fresh value is stored
 * and used, otherwise the stored one is.
 */
public interface UdidCipher {
    String resolveUdId(String stored, String fresh);

    String resolveAndroidId(String stored, String fresh);

    String resolveSerialNumber(String stored, String fresh);

    String[] resolveSimSerialNumbers(String[] stored, String[] fresh);

    String resolveUdIdList(String stored, String fresh);

    /**
     * Unlike the other methods, this one takes the fresh value first and the previous one second.
     */
    String resolveDeviceId(String fresh, String previous);

    void clearKey(String key);
}
