package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/** Receiver of the oaid extras that OaidManager hands on after each query. */
public interface OaidListener {
}
