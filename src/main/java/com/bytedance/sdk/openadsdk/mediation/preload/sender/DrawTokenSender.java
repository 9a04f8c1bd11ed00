/*
 * Pushes draw-ad token results over a Bridge. Success goes as code 270029 with the token at slot 0
 * and a BaseDrawTokenReceiver at slot 1. Failure goes as 270030 with an int code and a message.
 * These are the codes and slots DrawTokenBridge reads, and a null bridge is swapped for
 * EMPTY_BRIDGE.
 */
package com.bytedance.sdk.openadsdk.mediation.preload.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.preload.receiver.BaseDrawTokenReceiver;

public class DrawTokenSender {

    private final Bridge bridge;

    public DrawTokenSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendAdTokenLoaded(String token, BaseDrawTokenReceiver tokenReceiver) {
        ValueSetBuilder valueSet = ValueSetBuilder.create(2);
        valueSet.addString(0, token);
        // The receiver is itself a Bridge, so the other side can later call it with code 270031.
        valueSet.addObject(1, tokenReceiver);
        bridge.call(270029, valueSet.build(), Void.class);
    }

    public void sendAdTokenLoadedFail(int code, String msg) {
        ValueSetBuilder valueSet = ValueSetBuilder.create(2);
        valueSet.addInt(0, code);
        valueSet.addString(1, msg);
        bridge.call(270030, valueSet.build(), Void.class);
    }
}
