/*
 * Sends a reward countdown value to a Bridge as an int at key 0 under code 163101, which is the
 * code RewardCountdownListenerBridge handles.
 */
package com.bytedance.sdk.openadsdk.video.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class RewardCountdownCaller {

    private final Bridge bridge;

    public RewardCountdownCaller(Bridge bridge) {
        // A null bridge is replaced by the default one, so reportCountdown calls it without a null
        // check.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public void reportCountdown(int remainingSeconds) {
        ValueSetBuilder builder = ValueSetBuilder.createWithSize(1);
        builder.putInt(0, remainingSeconds);
        bridge.call(163101, builder.build(), Void.class);
    }
}
