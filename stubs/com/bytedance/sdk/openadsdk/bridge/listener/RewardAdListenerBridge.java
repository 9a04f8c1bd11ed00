/* Missing from the ad platform SDK's client side (vendor, not in the tree); written from its caller RewardVideoAdImpl: turns a reward ad's events (125101 shown, 125103 closed, 125107 reward arrived) into RewardAdInteractionListener calls. */
package com.bytedance.sdk.openadsdk.bridge.listener;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAdListenerBridge implements Bridge {
    private final TTRewardVideoAd.RewardAdInteractionListener listener;

    public RewardAdListenerBridge(TTRewardVideoAd.RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 125101:
                listener.onAdShow();
                break;
            case 125103:
                listener.onAdClose();
                break;
            case 125107:
                listener.onRewardArrived(args.booleanValue(0), args.intValue(1), args.objectValue(2, Bundle.class));
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
