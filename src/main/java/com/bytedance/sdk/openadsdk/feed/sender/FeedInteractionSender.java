package com.bytedance.sdk.openadsdk.feed.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.bridge.dispatch.BaseInfoBridge;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;

public class FeedInteractionSender {
    /**
     * The constructor stores OooO00o.OooO0Oo here in place of a null bridge.
     */
    private final Bridge bridge;

    public FeedInteractionSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : OooO00o.OooO0Oo;
    }

    public void sendInteractionDismiss(ViewSourceBridge viewSource) {
        // Single-slot payloads put their only argument at index 0.
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, viewSource);
        bridge.call(114104, builder.OooO00o(), Void.class);
    }

    public void sendInteractionClick(ViewSourceBridge viewSource) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, viewSource);
        bridge.call(114102, builder.OooO00o(), Void.class);
    }

    public void sendInteractionEvent(BaseInfoBridge infoBridge) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, infoBridge);
        bridge.call(114103, builder.OooO00o(), Void.class);
    }

    public void sendInteractionEventWithData(ViewSourceBridge viewSource, BaseInfoBridge infoBridge) {
        // Two slots: view source at 0 and info bridge at 1, so the readers of code 114105 depend
        // on this order.
        OooO00o builder = OooO00o.OooO0OO(2);
        builder.OooO(0, viewSource);
        builder.OooO(1, infoBridge);
        bridge.call(114105, builder.OooO00o(), Void.class);
    }
}
