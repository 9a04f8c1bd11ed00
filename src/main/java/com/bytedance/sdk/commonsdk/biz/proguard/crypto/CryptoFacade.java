package com.bytedance.sdk.commonsdk.biz.proguard.crypto;

import com.bytedance.sdk.commonsdk.biz.proguard.codec.AesCodec;
import com.bytedance.sdk.commonsdk.biz.proguard.codec.Base64Util;

public class CryptoFacade {
    public CryptoFacade() {
    }

    public String encryptString(String str) {
        return AesCodec.encryptString(str);
    }

    public String encryptBytes(byte[] bytes) {
        return AesCodec.encryptString(Base64Util.encode(bytes, 2));
    }

    public String decryptString(String hex) {
        return AesCodec.decryptHex(hex);
    }
}
