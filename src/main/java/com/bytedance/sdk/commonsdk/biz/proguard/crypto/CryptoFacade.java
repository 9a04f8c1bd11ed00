/*
 * Wraps AesCodec encryption and decryption as instance methods that return hex text, or null on
 * failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto;

import com.bytedance.sdk.commonsdk.biz.proguard.codec.AesCodec;
import android.util.Base64;

public class CryptoFacade {
    public CryptoFacade() {
    }

    public String encryptString(String str) {
        return AesCodec.encryptString(str);
    }

    /**
     * The bytes are Base64-encoded first, so decryptString on the result yields that Base64 text.
     */
    public String encryptBytes(byte[] bytes) {
        return AesCodec.encryptString(Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    public String decryptString(String hex) {
        return AesCodec.decryptHex(hex);
    }
}
