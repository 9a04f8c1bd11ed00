/*
 * Loads native feed ads from an ad markup string, sending the string and a FeedAdBridge-wrapped
 * listener to the bridge in a single call.
 */
package com.bytedance.sdk.openadsdk.mediation.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeTokenInfo;

public class ox implements IMediationNativeTokenInfo {
    private final Bridge dq;

    /**
     * A null bridge falls back to ValueSetBuilder.EMPTY_BRIDGE.
     */
    public ox(Bridge bridge) {
        this.dq = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    @Override
    public void loadNativeAdByAdm(String adm, TTAdNative.FeedAdListener feedAdListener) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putString(0, adm);
        // Slot order is fixed, with markup in 0 and wrapper in 1; this class uses call id 270028,
        // where the draw variant uses 270031.
        builder.putObject(1, new com.bytedance.sdk.openadsdk.ad.callback.FeedAdBridge(feedAdListener));
        this.dq.call(270028, builder.build(), Void.class);
    }
}
