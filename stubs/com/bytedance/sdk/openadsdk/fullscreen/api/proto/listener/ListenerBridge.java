/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): sends a reward ad's events to the app's RewardAdInteractionListener bridge (125101 shown, 125103 closed, 125107 reward arrived). */
package com.bytedance.sdk.openadsdk.fullscreen.api.proto.listener;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class ListenerBridge {
    private final Bridge bridge;

    public ListenerBridge(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendShow() {
        bridge.call(125101, ValueSetBuilder.EMPTY_VALUE_SET, Void.class);
    }

    public void sendClose() {
        bridge.call(125103, ValueSetBuilder.EMPTY_VALUE_SET, Void.class);
    }

    public void sendRewardArrived(boolean valid, int rewardType, Bundle extraInfo) {
        bridge.call(125107, ValueSetBuilder.create().putBoolean(0, valid).putInt(1, rewardType).putObject(2, extraInfo).build(), Void.class);
    }
}
