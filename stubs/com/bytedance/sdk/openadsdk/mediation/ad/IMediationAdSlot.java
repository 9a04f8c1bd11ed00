package com.bytedance.sdk.openadsdk.mediation.ad;

/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): only what the bridge layer names. */
public interface IMediationAdSlot {
    boolean isSplashShakeButton();

    boolean isSplashPreLoad();

    boolean isMuted();

    boolean isUseSurfaceView();

    boolean isBidNotify();

    boolean isAllowShowCloseBtn();

    float getVolume();

    float getShakeViewWidth();

    float getShakeViewHeight();

    int getRewardAmount();

    Object getExtraObject();

    Object getScenarioId();

    Object getWxAppId();

    Object getMediationNativeToBannerListener();

    Object getMediationSplashRequestInfo();

    Object getRewardName();

}
