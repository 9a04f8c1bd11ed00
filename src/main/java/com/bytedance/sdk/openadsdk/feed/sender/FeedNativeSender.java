package com.bytedance.sdk.openadsdk.feed.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.bridge.dispatch.InterstitialBridge;

public class FeedNativeSender {
    /**
     * The constructor stores OooO00o.OooO0Oo here in place of a null bridge.
     */
    private final Bridge bridge;
    public FeedNativeSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : OooO00o.OooO0Oo;
    }

    public void sendNativeShow(InterstitialBridge interstitialBridge) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, interstitialBridge);
        bridge.call(132103, builder.OooO00o(), Void.class);
    }

    public void reportNativeEvent(int cardFrom, String cardObj) {
        // Two slots: the int at 0 and the string at 1.
        OooO00o builder = OooO00o.OooO0OO(2);
        builder.OooO0o(0, cardFrom);
        builder.OooOO0(1, cardObj);
        bridge.call(132101, builder.OooO00o(), Void.class);
    }

    public void sendNativeClick(InterstitialBridge interstitialBridge) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, interstitialBridge);
        bridge.call(132102, builder.OooO00o(), Void.class);
    }

    public void sendNativeClose() {
        // Close carries no payload, so OooO0OO is given 0.
        OooO00o builder = OooO00o.OooO0OO(0);
        bridge.call(132104, builder.OooO00o(), Void.class);
    }
}
