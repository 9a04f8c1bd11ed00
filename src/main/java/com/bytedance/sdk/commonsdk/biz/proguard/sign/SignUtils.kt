/*
 * Joined with no separator, and the timestamp prints as decimal digits: appId "a", payload "{}",
 * timestamp 100 and nonce "n" hash the string "a{}100n".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sign

import com.bytedance.sdk.commonsdk.biz.proguard.md5.Md5Utils

/**
 * Signature of a store API request: MD5 (lowercase hex) over the app id, the payload JSON, the
 * timestamp in seconds and the nonce, joined in that order.
 */
object SignUtils {
    @JvmStatic
    fun sign(appId: String, payload: String, timestamp: Long, nonce: String): String =
        Md5Utils.md5Encode(appId + payload + timestamp + nonce)
}
