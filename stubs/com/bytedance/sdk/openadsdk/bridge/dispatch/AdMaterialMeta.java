package com.bytedance.sdk.openadsdk.bridge.dispatch;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): only what the bridge layer names. */
public class AdMaterialMeta {
}
