/*
 * Forwards the play-again controller's condition callback over a Bridge. onConditionReturn wraps
 * the Bundle at index 0 of a one-slot ValueSet and calls type 123101, the same type and index
 * BundleBridge.call reads before handing the Bundle to handleBundle.
 */
package com.bytedance.sdk.openadsdk.rewardcallback;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardPlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    private final Bridge bridge;

    public RewardPlayAgainCallback(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so onConditionReturn never dereferences
        // null.
        if (bridge == null)
            bridge = ValueSetBuilder.EMPTY_BRIDGE;
        this.bridge = bridge;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, bundle);
        bridge.call(123101, builder.build(), Void.class);
    }
}
