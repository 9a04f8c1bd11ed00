package com.bytedance.sdk.openadsdk.splash.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;

/**
 * 开屏卡片的分发器，负责统一管理分发事件
 */
public class SplashCardSender {
    /**
     * The constructor stores ValueSetBuilder.EMPTY_BRIDGE here in place of a null bridge.
     */
    private final Bridge bridge;

    public SplashCardSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    /**
     * Codes 112103, 112102 and 121201 match the cases in SplashCardListenerBridge.
     */
    public void closeSplashCard() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(112103, builder.build(), Void.class);
    }

    public void notifyCardReadyToShow(ViewSourceBridge viewSource) {
        // The count given to create equals the slots filled below.
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, viewSource);
        bridge.call(121201, builder.build(), Void.class);
    }

    public void clickSplashCard() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(112102, builder.build(), Void.class);
    }
}
