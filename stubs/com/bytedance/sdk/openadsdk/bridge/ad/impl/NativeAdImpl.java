package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded ad over its Bridge; it shows nothing. */
public class NativeAdImpl implements TTNativeAd {
    public NativeAdImpl(Bridge bridge) {
    }
}
