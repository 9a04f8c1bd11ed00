/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded full-screen ad, each call forwarded to its Bridge (the InterstitialBridge ad base, 130xxx). */
package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.bridge.listener.FullScreenAdListenerBridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationInfo;

public class FullScreenVideoAdImpl implements TTFullScreenVideoAd {
    private final Bridge bridge;

    public FullScreenVideoAdImpl(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public MediationFullScreenManager getMediationManager() {
        return bridge.call(130106, ValueSetBuilder.EMPTY_VALUE_SET, MediationInfo.class);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        bridge.call(130101, ValueSetBuilder.create().putObject(0, new FullScreenAdListenerBridge(listener)).build(), Void.class);
    }

    public void showFullScreenVideoAd(Activity activity) {
        bridge.call(130104, ValueSetBuilder.create().putObject(0, activity).build(), Void.class);
    }
}
