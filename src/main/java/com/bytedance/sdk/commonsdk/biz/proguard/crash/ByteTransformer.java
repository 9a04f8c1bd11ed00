/*
 * Declares a single operation that maps one byte array to another.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

public interface ByteTransformer {
    byte[] transform(byte[] input);
}
