/*
 * Encrypts a JSON string with AesUtils and decrypts it with the JDK's AES/CBC/PKCS5Padding cipher,
 * using the same 16-byte key, which makes AES-128, and a fixed IV. The result shows the output is
 * the Base64 form of that cipher text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesUtilsTest {

    @Test
    fun paramsDecryptAsTheBackendReadsThem() {
        val plain = """{"mobile":"13800000000","event":"mobilelogin"}"""
        val sent = AesUtils.aesEncrypt(plain, "AES_KEY_16_BYTES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES"),
            IvParameterSpec("YOUR_AES_IV_HERE".toByteArray())
        )
        // aesEncrypt returns text, so it is Base64-decoded before doFinal.
        assertEquals(plain, String(cipher.doFinal(Base64.getDecoder().decode(sent))))
    }
}
