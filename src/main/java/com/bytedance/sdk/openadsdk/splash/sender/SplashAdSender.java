/*
 * Emits splash ad show, click and close events through the wrapped bridge, using the codes
 * SplashAdListenerBridge switches on. Each method puts the view source in slot 0, and close adds
 * the int state in slot 1. Every call passes Void.class and drops the result.
 */
package com.bytedance.sdk.openadsdk.splash.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;

public class SplashAdSender {
    /**
     * The constructor stores ValueSetBuilder.EMPTY_BRIDGE here in place of a null bridge.
     */
    private final Bridge bridge;

    public SplashAdSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendAdClick(ViewSourceBridge viewSource) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, viewSource);
        // On the listener side, code 111102 reaches onSplashAdClick.
        bridge.call(111102, builder.build(), Void.class);
    }

    public void sendAdShow(ViewSourceBridge viewSource) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, viewSource);
        bridge.call(111101, builder.build(), Void.class);
    }

    public void sendAdClose(ViewSourceBridge viewSource, int state) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putObject(0, viewSource);
        builder.putInt(1, state);
        bridge.call(111103, builder.build(), Void.class);
    }
}
