package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/** A source of the header's device parameters. */
public interface ParamsProvider {
}
