/*
 * Pairs a raw native pointer value with a length.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.nativekv;

public final class NativeBuffer {

    public long ptr;
    public int length;

    public NativeBuffer(final long ptr, final int length) {
        this.ptr = ptr;
        this.length = length;
    }

}
