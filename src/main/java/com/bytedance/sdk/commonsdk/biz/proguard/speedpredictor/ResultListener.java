package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

/**
 * Declares no methods, so it only serves as a type marker.
 */
public interface ResultListener {
}
