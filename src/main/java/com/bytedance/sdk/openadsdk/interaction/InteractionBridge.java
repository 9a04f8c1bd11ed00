package com.bytedance.sdk.openadsdk.interaction;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;

public class InteractionBridge {
    private final Bridge bridge;

    /**
     * A null bridge falls back to OooO00o.OooO0Oo, so the notify methods need no null checks.
     */
    public InteractionBridge(Bridge bridge) {
        if (bridge == null)
            bridge = OooO00o.OooO0Oo;
        this.bridge = bridge;
    }

    public void notifyEventThree() {
        OooO00o builder = OooO00o.OooO0OO(0);
        bridge.call(244103, builder.OooO00o(), Void.class);
    }

    public void notifyEventOne() {
        OooO00o builder = OooO00o.OooO0OO(0);
        bridge.call(244101, builder.OooO00o(), Void.class);
    }

    /**
     * Arguments sit at indexes 0 to 2 in parameter order. As in the other methods, the result of
     * call is ignored.
     */
    public void notifyEventWithParams(int mediaFrom, String mediaId, boolean fontSizeChanged) {
        OooO00o builder = OooO00o.OooO0OO(3);
        builder.OooO0o(0, mediaFrom);
        builder.OooOO0(1, mediaId);
        builder.OooOO0O(2, fontSizeChanged);
        bridge.call(244102, builder.OooO00o(), Void.class);
    }
}
