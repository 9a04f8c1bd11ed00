package com.bytedance.sdk.openadsdk.feed.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.bridge.dispatch.FullScreenBridge;

public class FeedDislikeSender {
    /**
     * The constructor stores OooO00o.OooO0Oo here in place of a null bridge.
     */
    private final Bridge bridge;

    public FeedDislikeSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : OooO00o.OooO0Oo;
    }

    public void sendDislikeShow(FullScreenBridge clickData) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, clickData);
        bridge.call(124103, builder.OooO00o(), Void.class);
    }

    public void reportDislikeEvent(int cardFrom, String cardObj) {
        // Two slots: the int at 0 and the string at 1.
        OooO00o builder = OooO00o.OooO0OO(2);
        builder.OooO0o(0, cardFrom);
        builder.OooOO0(1, cardObj);
        bridge.call(124101, builder.OooO00o(), Void.class);
    }

    public void sendDislikeClick(FullScreenBridge fullScreenApi) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, fullScreenApi);
        bridge.call(124102, builder.OooO00o(), Void.class);
    }

    public void sendDislikeCancel() {
        // Cancel carries no payload, so OooO0OO is given 0.
        OooO00o builder = OooO00o.OooO0OO(0);
        bridge.call(124104, builder.OooO00o(), Void.class);
    }
}
