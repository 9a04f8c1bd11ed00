/*
 * Forwards dislike-flow events for feed ads to the wrapped bridge, with one fixed code per method.
 * Show and click pass a FullScreenBridge in slot 0, the event report passes an int and then a
 * String, and cancel passes nothing. Each call uses Void.class and discards the return value, so
 * these methods give their caller no result.
 */
package com.bytedance.sdk.openadsdk.feed.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.FullScreenBridge;

public class FeedDislikeSender {
    /**
     * The constructor stores ValueSetBuilder.EMPTY_BRIDGE here in place of a null bridge.
     */
    private final Bridge bridge;

    public FeedDislikeSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendDislikeShow(FullScreenBridge clickData) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, clickData);
        bridge.call(124103, builder.build(), Void.class);
    }

    public void reportDislikeEvent(int cardFrom, String cardObj) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        // The receiver depends on this order: the int goes in slot 0 and the string in slot 1.
        builder.putInt(0, cardFrom);
        builder.putString(1, cardObj);
        bridge.call(124101, builder.build(), Void.class);
    }

    public void sendDislikeClick(FullScreenBridge fullScreenApi) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, fullScreenApi);
        bridge.call(124102, builder.build(), Void.class);
    }

    public void sendDislikeCancel() {
        // Cancel carries no payload, so create is given 0.
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(124104, builder.build(), Void.class);
    }
}
