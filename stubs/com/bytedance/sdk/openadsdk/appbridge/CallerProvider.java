package com.bytedance.sdk.openadsdk.appbridge;

import com.bykv.vk.openvk.api.proto.Caller;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): only what the bridge layer names. */
public interface CallerProvider {
    Caller getCaller(int type);
}
