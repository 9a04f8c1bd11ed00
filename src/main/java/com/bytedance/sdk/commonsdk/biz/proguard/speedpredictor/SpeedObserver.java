package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

/**
 * Observer type taken by SpeedPredictor.setObserver; it declares no methods.
 */
public interface SpeedObserver {
}
