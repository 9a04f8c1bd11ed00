/*
 * Wraps a Bridge so callers can fire three notifications without building ValueSets themselves:
 * each method packs its arguments into a fresh, positionally indexed ValueSet, sends it under its
 * own type code and discards the result.
 */
package com.bytedance.sdk.openadsdk.interaction;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class InteractionBridge {
    private final Bridge bridge;

    /**
     * A null bridge falls back to ValueSetBuilder.EMPTY_BRIDGE, so the notify methods need no null checks.
     */
    public InteractionBridge(Bridge bridge) {
        if (bridge == null)
            bridge = ValueSetBuilder.EMPTY_BRIDGE;
        this.bridge = bridge;
    }

    public void notifyEventThree() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(244103, builder.build(), Void.class);
    }

    public void notifyEventOne() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(244101, builder.build(), Void.class);
    }

    /**
     * Positions 0, 1 and 2 hold mediaFrom, mediaId and fontSizeChanged in that order, so the
     * receiver must read them by the same indices.
     */
    public void notifyEventWithParams(int mediaFrom, String mediaId, boolean fontSizeChanged) {
        ValueSetBuilder builder = ValueSetBuilder.create(3);
        builder.putInt(0, mediaFrom);
        builder.putString(1, mediaId);
        builder.putBoolean(2, fontSizeChanged);
        bridge.call(244102, builder.build(), Void.class);
    }
}
