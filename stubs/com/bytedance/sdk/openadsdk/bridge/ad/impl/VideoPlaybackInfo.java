/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded feed ad, each call forwarded to its Bridge (a feed ad that renders as an express ad, 150xxx). */
package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.listener.RenderBridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.DislikeConfig;

public class VideoPlaybackInfo extends NativeExpressAdImpl implements TTFeedAd {
    public VideoPlaybackInfo(Bridge bridge) {
        super(bridge);
    }

    public View getAdView() {
        return getExpressAdView();
    }

    public MediationNativeManager getMediationManager() {
        return bridge.call(150113, ValueSetBuilder.EMPTY_VALUE_SET, DislikeConfig.class);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        bridge.call(150111, ValueSetBuilder.create().putObject(0, new RenderBridge(listener)).build(), Void.class);
    }

    public void render() {
        bridge.call(150116, ValueSetBuilder.EMPTY_VALUE_SET, Void.class);
    }
}
