/*
 * Reports feed interaction events through the wrapped bridge. Dismiss and click each carry a
 * ViewSourceBridge, the plain event carries a BaseInfoBridge, and the combined method carries
 * both. Every method builds a ValueSetBuilder sized to its payload and calls with its own code and
 * Void.class, ignoring the return value.
 */
package com.bytedance.sdk.openadsdk.feed.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.BaseInfoBridge;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;

public class FeedInteractionSender {
    /**
     * The constructor stores ValueSetBuilder.EMPTY_BRIDGE here in place of a null bridge.
     */
    private final Bridge bridge;

    public FeedInteractionSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendInteractionDismiss(ViewSourceBridge viewSource) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, viewSource);
        bridge.call(114104, builder.build(), Void.class);
    }

    public void sendInteractionClick(ViewSourceBridge viewSource) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, viewSource);
        bridge.call(114102, builder.build(), Void.class);
    }

    public void sendInteractionEvent(BaseInfoBridge infoBridge) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, infoBridge);
        bridge.call(114103, builder.build(), Void.class);
    }

    public void sendInteractionEventWithData(ViewSourceBridge viewSource, BaseInfoBridge infoBridge) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        // The view source fills slot 0 and the info bridge fills slot 1. sendInteractionEvent puts
        // its info bridge in slot 0 instead, so a receiver must read the info bridge from a
        // different slot for each code.
        builder.putObject(0, viewSource);
        builder.putObject(1, infoBridge);
        bridge.call(114105, builder.build(), Void.class);
    }
}
