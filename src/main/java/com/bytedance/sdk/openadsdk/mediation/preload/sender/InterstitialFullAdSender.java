/*
 * Reports interstitial full-screen ad events through a Bridge, each as one call with a fixed code:
 * show failure 131106, video error 131107, opened 131108, left application 131109 and reward
 * verify 131110. These match codes that InterstitialFullAdBridge dispatches. The class extends
 * BridgeSenderBase and also keeps its own bridge field, defaulting to EMPTY_BRIDGE when null.
 * Return values of the calls are ignored.
 */
package com.bytedance.sdk.openadsdk.mediation.preload.sender;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.interstitial.api.proto.listener.BridgeSenderBase;

public class InterstitialFullAdSender  extends BridgeSenderBase {

    private final Bridge bridge;

    public InterstitialFullAdSender(Bridge bridge){
        super(bridge);
        // The local field gets the null fallback, so the report methods below always have a bridge
        // to call.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void reportShowFail(int code, String msg){
        ValueSetBuilder valueSet = ValueSetBuilder.create(2);
        valueSet.addInt(0, code);
        // Slot 0 holds the int code and slot 1 the message, the order InterstitialFullAdBridge
        // reads for 131106.
        valueSet.addString(1, msg);

        bridge.call(131106, valueSet.build(), Void.class);
    }

    public void reportLeftApplication(){
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);

        bridge.call(131109, valueSet.build(), Void.class);
    }

    public void reportVideoError(){
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);

        bridge.call(131107, valueSet.build(), Void.class);
    }

    public void reportOpened(){
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);

        bridge.call(131108, valueSet.build(), Void.class);
    }

    public void reportRewardVerify(Bundle rewardBundle){
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        // The Bundle is the only argument, at slot 0.
        valueSet.addObject(0, rewardBundle);

        bridge.call(131110, valueSet.build(), Void.class);
    }

}
