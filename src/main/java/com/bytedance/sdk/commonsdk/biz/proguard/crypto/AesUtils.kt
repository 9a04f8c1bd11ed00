/*
 * Encrypts one string per call: it builds a fresh cipher, encrypts the UTF-8 bytes and
 * Base64-encodes the result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES of request params for the app's API: AES/CBC/PKCS5Padding, the key is the UTF-8 bytes of
 * the key the caller passes (16 characters), the IV is VIPARA's; the result is standard Base64
 * without line breaks.
 */
object AesUtils {
    /**
     * CBC needs exactly 16 IV bytes, so the UTF-8 form of this constant must stay 16 bytes long or
     * init throws.
     */
    const val VIPARA = "YOUR_AES_IV_HERE"

    @JvmStatic
    fun aesEncrypt(plain: String, key: String): String {
        // A new Cipher per call, because Cipher instances are not thread-safe; concurrent callers
        // therefore never share one.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // AES accepts only 16-, 24- or 32-byte keys; any other UTF-8 length makes init throw
        // InvalidKeyException.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(VIPARA.toByteArray(Charsets.UTF_8))
        )
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }
}
