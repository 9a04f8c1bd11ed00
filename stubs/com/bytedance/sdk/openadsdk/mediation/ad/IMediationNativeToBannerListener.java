package com.bytedance.sdk.openadsdk.mediation.ad;

import com.bytedance.sdk.openadsdk.mediation.ad.bridge.incoming.proxy.NativeAdProxy;

/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): only what the bridge layer names. */
public interface IMediationNativeToBannerListener {
    Object getMediationBannerViewFromNativeAd(NativeAdProxy ad);
}
