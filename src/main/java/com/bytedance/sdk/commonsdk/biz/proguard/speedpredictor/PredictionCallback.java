package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

/**
 * Marker type taken by SpeedPredictor.addCallback; it declares no methods.
 */
public interface PredictionCallback {
}
