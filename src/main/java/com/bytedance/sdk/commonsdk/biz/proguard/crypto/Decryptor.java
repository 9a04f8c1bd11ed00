/*
 * Decrypts AesCodec hex output back to text, or returns null on failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto;

import com.bytedance.sdk.commonsdk.biz.proguard.codec.AesCodec;

public class Decryptor {
    public Decryptor() {
    }

    public String decryptString(String str) {
        return AesCodec.decryptHex(str);
    }
}
