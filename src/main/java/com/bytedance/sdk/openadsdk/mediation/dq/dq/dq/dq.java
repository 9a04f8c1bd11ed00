/*
 * Loads draw ads from an ad markup string by passing the string and a wrapped listener to the
 * bridge in a single call.
 */
package com.bytedance.sdk.openadsdk.mediation.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawTokenInfo;

public class dq implements IMediationDrawTokenInfo {

    private final Bridge dq;

    /**
     * A null bridge falls back to ValueSetBuilder.EMPTY_BRIDGE.
     */
    public dq(Bridge bridge) {
        this.dq = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }


    @Override
    public void loadDrawAdByAdm(String adm, TTAdNative.DrawFeedAdListener drawFeedAdListener) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putString(0, adm);
        // The listener is wrapped in a new DrawFeedAdBridge on each call; slot 0 holds the markup
        // and slot 1 the wrapper.
        builder.putObject(1, new com.bytedance.sdk.openadsdk.ad.callback.DrawFeedAdBridge(drawFeedAdListener));
        this.dq.call(270031, builder.build(), Void.class);
    }
}
