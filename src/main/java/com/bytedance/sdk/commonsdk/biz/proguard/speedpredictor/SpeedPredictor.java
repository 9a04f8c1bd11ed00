package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

/**
 * Contract for a network speed predictor: it is fed samples and reports estimated speed and
 * latency.
 */
public interface SpeedPredictor {
     void setLevel(int level);

     void addSample(double speed,double startTime,long endTime);

     double getSpeed();

     double getLatency();

     void setObserver(SpeedObserver observer);

     void addCallback(PredictionCallback callback);
}
