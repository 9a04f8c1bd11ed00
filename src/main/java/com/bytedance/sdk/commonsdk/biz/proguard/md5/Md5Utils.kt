/*
 * Hashes with MD5 and formats each byte as two hex digits, so the result is always 32 characters
 * long.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.md5

import java.security.MessageDigest

/**
 * MD5 of passwords before they are sent: lowercase hex of the UTF-8 bytes (null counts as "").
 */
object Md5Utils {
    @JvmStatic
    fun md5Encode(text: String?): String =
        MessageDigest.getInstance("MD5").digest(text.orEmpty().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
