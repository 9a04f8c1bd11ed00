/*
 * Animates frames decoded from an in-memory ByteBuffer, using the decoder that newDecoder builds.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drawable;

import com.bytedance.adsdk.dq.dq.dq.kk;
import com.bytedance.sdk.commonsdk.biz.proguard.provider.BufferProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.provider.ByteBufferProvider;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferDrawable extends BaseDecoderDrawable {

  public ByteBufferDrawable(BufferProvider bufferProvider) {
    super(bufferProvider);
  }

  public static ByteBufferDrawable wrap(final ByteBuffer byteBuffer) {
    ByteBufferProvider bufferProvider = new ByteBufferProvider() {
      @Override
      public ByteBuffer getByteBuffer() {
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
      }
    };
    return new ByteBufferDrawable(bufferProvider);
  }

  public com.bytedance.adsdk.dq.dq.dq.OooO00o newDecoder(BufferProvider bufferProvider, kk.OooOOOO listener) {
    return new com.bytedance.adsdk.dq.dq.dq.OooO00o(bufferProvider, listener);
  }

  /**
   * The base constructor calls this to build its decoder and passes the drawable itself as the
   * render listener.
   */
  @Override
  public kk createDecoder(BufferProvider bufferProvider, kk.OooOOOO listener) {
    return newDecoder(bufferProvider, listener);
  }
}
