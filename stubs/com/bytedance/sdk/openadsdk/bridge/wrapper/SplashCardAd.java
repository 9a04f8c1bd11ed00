/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded splash ad, each call forwarded to its Bridge (the ViewSourceBridge ad base, 110xxx). */
package com.bytedance.sdk.openadsdk.bridge.wrapper;

import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.ResultInfo;
import com.bytedance.sdk.openadsdk.splash.listener.SplashAdListenerBridge;

public class SplashCardAd implements CSJSplashAd {
    private final Bridge bridge;

    public SplashCardAd(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        bridge.call(110103, ValueSetBuilder.create().putObject(0, new SplashAdListenerBridge(listener)).build(), Void.class);
    }

    public MediationSplashManager getMediationManager() {
        return bridge.call(110110, ValueSetBuilder.EMPTY_VALUE_SET, ResultInfo.class);
    }

    public void showSplashView(ViewGroup container) {
        bridge.call(110108, ValueSetBuilder.create().putObject(0, container).build(), Void.class);
    }
}
