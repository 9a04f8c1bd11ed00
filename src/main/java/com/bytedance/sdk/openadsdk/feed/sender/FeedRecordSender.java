package com.bytedance.sdk.openadsdk.feed.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.bridge.dispatch.FeedRecordInfo;

import java.util.List;

public class FeedRecordSender {
    /**
     * The constructor stores OooO00o.OooO0Oo here in place of a null bridge.
     */
    private final Bridge bridge;

    public FeedRecordSender(Bridge bridge) {
        this.bridge = bridge != null ? bridge : OooO00o.OooO0Oo;
    }

    public void reportRecordEvent(int cardFrom, String cardObj) {
        // Two slots: the int at 0 and the string at 1.
        OooO00o builder = OooO00o.OooO0OO(2);
        builder.OooO0o(0, cardFrom);
        builder.OooOO0(1, cardObj);
        bridge.call(164101, builder.OooO00o(), Void.class);
    }

    public void reportRecords(List<FeedRecordInfo> recordInfoList) {
        // The whole list goes into slot 0 as one object.
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, recordInfoList);
        bridge.call(164102, builder.OooO00o(), Void.class);
    }
}
