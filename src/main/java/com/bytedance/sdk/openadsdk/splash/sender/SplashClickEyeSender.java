/*
 * Emits splash click-eye events through the wrapped bridge using the codes
 * SplashClickEyeListenerBridge switches on. 113101 means ready-to-show and carries a view source,
 * while 113102 and 113103 mean click and close. Results are dropped.
 */
package com.bytedance.sdk.openadsdk.splash.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;

public class SplashClickEyeSender {
    /**
     * The constructor stores ValueSetBuilder.EMPTY_BRIDGE here in place of a null bridge.
     */
    private final Bridge bridge;
    public SplashClickEyeSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    /**
     * Close and click carry no payload, so create is given 0.
     */
    public void closeClickEye() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(113103, builder.build(), Void.class);
    }

    public void notifyClickEyeReadyToShow(ViewSourceBridge viewSource) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        // Slot 0 must hold what the listener side reads with objectValue(0, Bridge.class) and
        // wraps as a SplashCardAd.
        builder.putObject(0, viewSource);
        bridge.call(113101, builder.build(), Void.class);
    }

    public void clickClickEye() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(113102, builder.build(), Void.class);
    }
}
