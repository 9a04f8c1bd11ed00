package com.bytedance.sdk.openadsdk.interstitial.api.proto.listener;

import com.bykv.vk.openvk.api.proto.Bridge;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): only what the bridge layer names. */
public class BridgeSenderBase {
    public BridgeSenderBase(Bridge bridge) {
    }
}
