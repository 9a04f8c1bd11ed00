/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded reward ad, each call forwarded to its Bridge (the FullScreenBridge ad base, 120xxx). */
package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.bridge.listener.RewardAdListenerBridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationState;

public class RewardVideoAdImpl implements TTRewardVideoAd {
    private final Bridge bridge;

    public RewardVideoAdImpl(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public MediationRewardManager getMediationManager() {
        return bridge.call(121109, ValueSetBuilder.EMPTY_VALUE_SET, MediationState.class);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        bridge.call(120101, ValueSetBuilder.create().putObject(0, new RewardAdListenerBridge(listener)).build(), Void.class);
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        bridge.call(120102, ValueSetBuilder.create().putObject(0, new RewardAdListenerBridge(listener)).build(), Void.class);
    }

    public void showRewardVideoAd(Activity activity) {
        bridge.call(120106, ValueSetBuilder.create().putObject(0, activity).build(), Void.class);
    }
}
