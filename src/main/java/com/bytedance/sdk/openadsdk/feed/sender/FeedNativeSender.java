/*
 * Sends native feed ad events to the wrapped bridge. Show and click put an InterstitialBridge in
 * slot 0, the event report puts an int and a String in slots 0 and 1, and close sends an empty
 * set. Each method makes one call with its own fixed code and Void.class and discards the result.
 */
package com.bytedance.sdk.openadsdk.feed.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.InterstitialBridge;

public class FeedNativeSender {
    /**
     * The constructor stores ValueSetBuilder.EMPTY_BRIDGE here in place of a null bridge.
     */
    private final Bridge bridge;
    public FeedNativeSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendNativeShow(InterstitialBridge interstitialBridge) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, interstitialBridge);
        bridge.call(132103, builder.build(), Void.class);
    }

    public void reportNativeEvent(int cardFrom, String cardObj) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putInt(0, cardFrom);
        builder.putString(1, cardObj);
        bridge.call(132101, builder.build(), Void.class);
    }

    public void sendNativeClick(InterstitialBridge interstitialBridge) {
        // Click uses the same one-slot layout as sendNativeShow; only the code passed to call
        // tells the two apart.
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, interstitialBridge);
        bridge.call(132102, builder.build(), Void.class);
    }

    public void sendNativeClose() {
        // Close carries no payload, so create is given 0.
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(132104, builder.build(), Void.class);
    }
}
