package com.bytedance.sdk.commonsdk.biz.proguard.provider;

/** A source of encoded image bytes for the frame decoder. */
public interface BufferProvider {
}
