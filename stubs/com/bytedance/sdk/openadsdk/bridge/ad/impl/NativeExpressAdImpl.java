package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded ad over its Bridge; it shows nothing. */
public class NativeExpressAdImpl implements TTNativeExpressAd {
    public NativeExpressAdImpl(Bridge bridge) {
    }

    public View getExpressAdView() {
        return null;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    public void setDislikeCallback(Activity activity, com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void destroy() {
    }
}
