/*
 * Narrows the empty BufferProvider marker to a source whose bytes come back as one ByteBuffer.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.provider;

import java.nio.ByteBuffer;

/** Encoded image bytes held in one ByteBuffer. */
public interface ByteBufferProvider extends BufferProvider {
    ByteBuffer getByteBuffer();
}
