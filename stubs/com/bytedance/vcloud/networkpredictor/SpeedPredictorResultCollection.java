package com.bytedance.vcloud.networkpredictor;

/** Stand-in for the vcloud network-predictor library (native, device-only): result holder type. */
public class SpeedPredictorResultCollection {
}
