package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded ad over its Bridge; it shows nothing. */
public class DrawFeedAdImpl implements TTDrawFeedAd {
    public DrawFeedAdImpl(Bridge bridge) {
    }
}
