package com.bytedance.vcloud.networkpredictor;

/** Stand-in for the vcloud network-predictor library (native, device-only): record marker type. */
public interface ISpeedRecordOld {
}
