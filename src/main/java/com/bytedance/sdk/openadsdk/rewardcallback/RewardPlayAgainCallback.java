package com.bytedance.sdk.openadsdk.rewardcallback;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardPlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    private final Bridge bridge;

    public RewardPlayAgainCallback(Bridge bridge) {
        // A null bridge is replaced by OooO00o.OooO0Oo, so onConditionReturn never dereferences
        // null.
        if (bridge == null)
            bridge = OooO00o.OooO0Oo;
        this.bridge = bridge;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        OooO00o builder = OooO00o.OooO0OO(1);
        // Index 0 is where BundleBridge reads the bundle for type 123101.
        builder.OooO(0, bundle);
        bridge.call(123101, builder.OooO00o(), Void.class);
    }
}
