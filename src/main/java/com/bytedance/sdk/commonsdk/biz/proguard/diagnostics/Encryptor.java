/*
 * Encrypts a whole byte array by passing it and its length to EncryptorUtil.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import com.bytedance.applog.encryptor.EncryptorUtil;

public class Encryptor {

    public static byte[] encrypt(byte[] src) {
        return EncryptorUtil.encrypt(src, src.length);
    }

}
