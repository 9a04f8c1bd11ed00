/*
 * Delivers reward countdown calls from a Bridge to a feed ad's VideoRewardListener. Code 163101
 * passes the int at key 0 to onFeedRewardCountDown, and every other code is ignored.
 */
package com.bytedance.sdk.openadsdk.video.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class RewardCountdownListenerBridge implements Bridge {

    private final TTFeedAd.VideoRewardListener listener;
    private ValueSet valueSet;

    public RewardCountdownListenerBridge(TTFeedAd.VideoRewardListener listener) {
        this.listener = listener;
        // values() returns the shared default value set, so nothing is built per instance.
        this.valueSet = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // With no listener, every call is a no-op that returns null.
        if (listener == null) {
            return null;
        }
        if (type == 163101) {
            int countdown = args.intValue(0);
            listener.onFeedRewardCountDown(countdown);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
