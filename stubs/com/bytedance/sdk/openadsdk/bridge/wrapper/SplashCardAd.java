package com.bytedance.sdk.openadsdk.bridge.wrapper;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded ad over its Bridge; it shows nothing. */
public class SplashCardAd implements CSJSplashAd {
    public SplashCardAd(Bridge bridge) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
    }

    public MediationSplashManager getMediationManager() {
        return null;
    }

    public void showSplashView(ViewGroup container) {
    }
}
