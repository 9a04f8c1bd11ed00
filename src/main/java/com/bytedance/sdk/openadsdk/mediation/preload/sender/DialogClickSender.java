/*
 * Sends a dialog button click across a Bridge as code 270025 with the index at slot 0, the layout
 * DialogClickBridge reads. A null bridge becomes EMPTY_BRIDGE, so sending needs no null check.
 */
package com.bytedance.sdk.openadsdk.mediation.preload.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class DialogClickSender {

    private final Bridge bridge;

    public DialogClickSender(Bridge bridge){
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendButtonClick(int index){
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        valueSet.addInt(0, index);

        bridge.call(270025, valueSet.build(), Void.class);
    }
}
