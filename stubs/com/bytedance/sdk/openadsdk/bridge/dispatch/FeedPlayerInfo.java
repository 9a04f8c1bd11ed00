package com.bytedance.sdk.openadsdk.bridge.dispatch;

import com.bykv.vk.openvk.api.proto.Bridge;

/* Plain stand-in for an internal ad base of the ad platform SDK (vendor, not in the tree): a Bridge, as its receivers read it. */
public abstract class FeedPlayerInfo implements Bridge {
}
