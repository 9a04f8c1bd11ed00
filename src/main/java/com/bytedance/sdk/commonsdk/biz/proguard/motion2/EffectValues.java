package com.bytedance.sdk.commonsdk.biz.proguard.motion2;

/**
 * Read access to the four effect intensities that TouchEffect stores.
 */
public interface EffectValues {
    float getRipple();

    float getRubIn();

    float getShine();

    float getStretch();
}
