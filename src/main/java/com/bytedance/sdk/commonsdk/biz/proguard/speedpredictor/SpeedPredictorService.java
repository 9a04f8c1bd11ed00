/*
 * start is synchronized on the class and calls loadNativeLibrary on every call, logging the load
 * error each time the library is not loaded. The predictor is created once, even when loading
 * failed, and its level is read only at creation, so later level changes do not reach it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

import com.bytedance.vcloud.networkpredictor.NetworkSpeedPredictor;

/**
 * Starts the network speed predictor with the ad SDK: loads its native library once and creates
 * the predictor at the configured level.
 */
public final class SpeedPredictorService {
    private static SpeedPredictor predictor;

    private SpeedPredictorService() {
    }

    public static synchronized SpeedPredictor start() {
        NativeLoader.loadNativeLibrary();
        if (!NativeLoader.loaded) {
            SpeedLog.log("NativeLoader", NativeLoader.loadError);
        }
        if (predictor == null) {
            predictor = new NetworkSpeedPredictor();
            predictor.setLevel(PredictorSettings.getLevel());
        }
        return predictor;
    }
}
