package com.bytedance.sdk.openadsdk.mediation;

/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): only what the bridge layer names. */
public interface IMediationNativeAdTokenCallback {
    void onAdTokenLoaded(String token, IMediationNativeTokenInfo info);

    void onAdTokenLoadedFail(int code, String message);
}
