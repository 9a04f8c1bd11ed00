/*
 * Wraps a Bridge so that a MediationAdBridge can be sent under code 266013 and a View comes back.
 * NativeBannerBridge handles that same code by reading argument slot 0.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.MediationAdBridge;

/**
 * 通过 Bridge 获取由原生广告转换的 Banner View
 * @see com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener
 */
public class BannerViewCaller {

    private final Bridge bridge;

    /**
     * A null bridge is replaced with ValueSetBuilder.DEFAULT_BRIDGE, so the field is never null
     * and getBannerView needs no null check.
     */
    public BannerViewCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }
        this.bridge = bridge;
    }

    /**
     * Packs adBridge as the only argument, at index 0, which is the slot NativeBannerBridge reads.
     * It returns whatever the bridge answers, typed as View.
     */
    public View getBannerView(MediationAdBridge adBridge) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, adBridge);
        return bridge.call(266013, builder.build(), View.class);
    }

}
