package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded ad over its Bridge; it shows nothing. */
public class VideoPlaybackInfo implements TTFeedAd {
    public VideoPlaybackInfo(Bridge bridge) {
    }

    public View getAdView() {
        return null;
    }

    public MediationNativeManager getMediationManager() {
        return null;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
    }

    public void render() {
    }

    public void destroy() {
    }
}
