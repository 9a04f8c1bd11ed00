package com.bytedance.sdk.openadsdk.splash.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;

public class SplashAdSender {
    /**
     * The constructor stores OooO00o.OooO0Oo here in place of a null bridge.
     */
    private final Bridge bridge;

    public SplashAdSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : OooO00o.OooO0Oo;
    }

    /**
     * Codes 111101 to 111103 match the cases in SplashAdListenerBridge, which reads slot 0 as a
     * Bridge.
     */
    public void sendAdClick(ViewSourceBridge viewSource) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, viewSource);
        bridge.call(111102, builder.OooO00o(), Void.class);
    }

    public void sendAdShow(ViewSourceBridge viewSource) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, viewSource);
        bridge.call(111101, builder.OooO00o(), Void.class);
    }

    public void sendAdClose(ViewSourceBridge viewSource, int state) {
        // Two slots: view source at 0 and state at 1, the order read back for code 111103.
        OooO00o builder = OooO00o.OooO0OO(2);
        builder.OooO(0, viewSource);
        builder.OooO0o(1, state);
        bridge.call(111103, builder.OooO00o(), Void.class);
    }
}
