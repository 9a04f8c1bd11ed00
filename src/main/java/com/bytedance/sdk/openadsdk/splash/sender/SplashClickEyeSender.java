package com.bytedance.sdk.openadsdk.splash.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;

public class SplashClickEyeSender {
    /**
     * The constructor stores OooO00o.OooO0Oo here in place of a null bridge.
     */
    private final Bridge bridge;
    public SplashClickEyeSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : OooO00o.OooO0Oo;
    }

    /**
     * Close and click carry no payload, so OooO0OO is given 0.
     */
    public void closeClickEye() {
        OooO00o builder = OooO00o.OooO0OO(0);
        bridge.call(113103, builder.OooO00o(), Void.class);
    }

    /**
     * SplashClickEyeListenerBridge reads slot 0 back as a Bridge for code 113101.
     */
    public void notifyClickEyeReadyToShow(ViewSourceBridge viewSource) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, viewSource);
        bridge.call(113101, builder.OooO00o(), Void.class);
    }

    public void clickClickEye() {
        OooO00o builder = OooO00o.OooO0OO(0);
        bridge.call(113102, builder.OooO00o(), Void.class);
    }
}
