/*
 * Turns a header string and raw bytes into one string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.payload;

public interface Transformer {
    String transform(String header, byte[] data);
}
