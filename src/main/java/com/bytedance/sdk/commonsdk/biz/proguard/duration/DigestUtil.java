/*
 * Turns bytes into an MD5 digest written as lowercase hex, two digits per byte, or null if the
 * digest can't be computed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import java.security.MessageDigest;

/** MD5 hex digest of the analytics helpers (signature hash). */
public final class DigestUtil {
    public static String hash(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // %02x on a byte pads to two digits and shows a negative byte as its unsigned
                // value: -1 gives ff and 10 gives 0a, so 16 digest bytes make 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
