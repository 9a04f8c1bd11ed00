package com.bytedance.applog.encryptor;

/** Stand-in for the analytics SDK's native payload encryptor (native library not available): returns null, as the SDK does when it can't encrypt. */
public class EncryptorUtil {
    public static byte[] encrypt(byte[] src, int len) {
        return null;
    }
}
