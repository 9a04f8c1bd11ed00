package com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): only what the bridge layer names. */
public class DislikeConfig {
}
