/*
 * Contract for turning a byte array into a new one, given an index.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.constants;

public interface ByteTransform {
    public byte[] transform(byte[] original, int index);
}
