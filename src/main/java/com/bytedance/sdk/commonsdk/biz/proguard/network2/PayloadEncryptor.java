package com.bytedance.sdk.commonsdk.biz.proguard.network2;

/**
 * Converts a URL and payload bytes into a string.
 */
public interface PayloadEncryptor {

    String encryptPayload(String url, byte[] originalData);

}
