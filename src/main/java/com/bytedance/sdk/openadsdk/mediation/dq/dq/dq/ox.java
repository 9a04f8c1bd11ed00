package com.bytedance.sdk.openadsdk.mediation.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeTokenInfo;

public class ox implements IMediationNativeTokenInfo {
    private final Bridge dq;

    /**
     * A null bridge falls back to OooO00o.OooO0Oo.
     */
    public ox(Bridge bridge) {
        this.dq = bridge != null ? bridge : OooO00o.OooO0Oo;
    }

    /**
     * Sends the adm string in slot 0 and the wrapped listener in slot 1 under call id 270028.
     */
    @Override
    public void loadNativeAdByAdm(String adm, TTAdNative.FeedAdListener feedAdListener) {
        OooO00o builder = OooO00o.OooO0OO(2);
        builder.OooOO0(0, adm);
        builder.OooO(1, new com.bytedance.sdk.openadsdk.ad.callback.FeedAdBridge(feedAdListener));
        this.dq.call(270028, builder.OooO00o(), Void.class);
    }
}
