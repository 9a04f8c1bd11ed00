/*
 * Pushes native-ad token results over a Bridge. Success goes as code 270026 with the token at slot
 * 0 and a BaseNativeTokenReceiver at slot 1. Failure goes as 270027 with an int code and a
 * message. These are the codes and slots NativeTokenBridge reads, and a null bridge is swapped for
 * EMPTY_BRIDGE.
 */
package com.bytedance.sdk.openadsdk.mediation.preload.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.preload.receiver.BaseNativeTokenReceiver;

public class NativeTokenSender {

    private final Bridge bridge;

    public NativeTokenSender(Bridge bridge){
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendAdTokenLoaded(String token, BaseNativeTokenReceiver nativeTokenReceiver){
        ValueSetBuilder valueSet = ValueSetBuilder.create(2);
        valueSet.addString(0, token);
        // The receiver is itself a Bridge, so the other side can later call it with code 270028.
        valueSet.addObject(1, nativeTokenReceiver);

        bridge.call(270026, valueSet.build(), Void.class);
    }

    public void sendAdTokenLoadedFail(int code, String msg){
        ValueSetBuilder valueSet = ValueSetBuilder.create(2);
        valueSet.addInt(0, code);
        valueSet.addString(1, msg);

        bridge.call(270027, valueSet.build(), Void.class);
    }
}
