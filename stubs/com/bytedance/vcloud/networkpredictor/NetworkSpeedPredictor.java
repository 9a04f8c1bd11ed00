/*
 * Plain stand-in for the vcloud network-predictor library's predictor (a native, device-only
 * library that NativeLoader can't load here): it keeps the samples it is given and answers their
 * mean speed and mean latency.
 */
package com.bytedance.vcloud.networkpredictor;

import com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor.PredictionCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor.SpeedObserver;
import com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor.SpeedPredictor;

import java.util.ArrayList;
import java.util.List;

public class NetworkSpeedPredictor implements SpeedPredictor {
    private final List<double[]> samples = new ArrayList<>();
    private final List<PredictionCallback> callbacks = new ArrayList<>();
    private SpeedObserver observer;
    private int level;

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public synchronized void addSample(double speed, double startTime, long endTime) {
        samples.add(new double[]{speed, endTime - startTime});
    }

    @Override
    public synchronized double getSpeed() {
        return mean(0);
    }

    @Override
    public synchronized double getLatency() {
        return mean(1);
    }

    private double mean(int field) {
        if (samples.isEmpty()) {
            return -1;
        }
        double sum = 0;
        for (double[] sample : samples) {
            sum += sample[field];
        }
        return sum / samples.size();
    }

    @Override
    public void setObserver(SpeedObserver observer) {
        this.observer = observer;
    }

    @Override
    public void addCallback(PredictionCallback callback) {
        callbacks.add(callback);
    }
}
