package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded ad over its Bridge; it shows nothing. */
public class FullScreenVideoAdImpl implements TTFullScreenVideoAd {
    public FullScreenVideoAdImpl(Bridge bridge) {
    }

    public MediationFullScreenManager getMediationManager() {
        return null;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity) {
    }
}
