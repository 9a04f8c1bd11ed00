package com.bytedance.sdk.openadsdk.splash.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;

/**
 * 开屏卡片的分发器，负责统一管理分发事件
 */
public class SplashCardSender {
    /**
     * The constructor stores OooO00o.OooO0Oo here in place of a null bridge.
     */
    private final Bridge bridge;

    public SplashCardSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : OooO00o.OooO0Oo;
    }

    /**
     * Codes 112103, 112102 and 121201 match the cases in SplashCardListenerBridge.
     */
    public void closeSplashCard() {
        OooO00o builder = OooO00o.OooO0OO(0);
        bridge.call(112103, builder.OooO00o(), Void.class);
    }

    public void notifyCardReadyToShow(ViewSourceBridge viewSource) {
        // The count given to OooO0OO equals the slots filled below.
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, viewSource);
        bridge.call(121201, builder.OooO00o(), Void.class);
    }

    public void clickSplashCard() {
        OooO00o builder = OooO00o.OooO0OO(0);
        bridge.call(112102, builder.OooO00o(), Void.class);
    }
}
