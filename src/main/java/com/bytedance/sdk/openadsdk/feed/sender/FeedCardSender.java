/*
 * Converts feed card reports into calls on the wrapped bridge. Each method fills a ValueSetBuilder
 * sized to the slots it uses, then calls with a fixed code and Void.class and drops whatever comes
 * back.
 */
package com.bytedance.sdk.openadsdk.feed.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.FeedAdInfo;

import java.util.List;

public class FeedCardSender {
    /**
     * The constructor stores ValueSetBuilder.EMPTY_BRIDGE here in place of a null bridge.
     */
    private final Bridge bridge;

    public FeedCardSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void reportEvent(int cardFrom, String cardObj) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putInt(0, cardFrom);
        builder.putString(1, cardObj);
        bridge.call(172101, builder.build(), Void.class);
    }

    public void reportFeedInfos(List<FeedAdInfo> feedAdInfoList) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        // The whole list travels as one object in slot 0 rather than one slot per entry.
        builder.putObject(0, feedAdInfoList);
        bridge.call(172102, builder.build(), Void.class);
    }
}
