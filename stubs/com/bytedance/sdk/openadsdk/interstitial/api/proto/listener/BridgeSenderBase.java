/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): sends a full-screen ad's events to the app's interaction listener bridge (131101 shown, 131103 closed). */
package com.bytedance.sdk.openadsdk.interstitial.api.proto.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class BridgeSenderBase {
    private final Bridge bridge;

    public BridgeSenderBase(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendShow() {
        bridge.call(131101, ValueSetBuilder.EMPTY_VALUE_SET, Void.class);
    }

    public void sendClose() {
        bridge.call(131103, ValueSetBuilder.EMPTY_VALUE_SET, Void.class);
    }
}
