package com.bytedance.sdk.openadsdk.mediation;

import android.os.Bundle;

/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): only what the bridge layer names. */
public interface IMediationInterstitialFullAdListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onInterstitialFullShowFail(int code, String message);

    void onVideoError();

    void onAdOpened();

    void onAdLeftApplication();

    void onRewardVerify(Bundle bundle);
}
