/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): a loaded express ad, each call forwarded to its Bridge (the DislikeBridge ad base, 150xxx). */
package com.bytedance.sdk.openadsdk.bridge.ad.impl;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.bridge.listener.DislikeListenerBridge;
import com.bytedance.sdk.openadsdk.bridge.listener.ExpressAdListenerBridge;

public class NativeExpressAdImpl implements TTNativeExpressAd {
    final Bridge bridge;

    public NativeExpressAdImpl(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public View getExpressAdView() {
        return bridge.values().objectValue(150001, View.class);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        bridge.call(150102, ValueSetBuilder.create().putObject(0, new ExpressAdListenerBridge(listener)).build(), Void.class);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        bridge.call(150106, ValueSetBuilder.create().putObject(0, activity).putObject(1, new DislikeListenerBridge(callback)).build(), Void.class);
    }

    public void destroy() {
        bridge.call(150104, ValueSetBuilder.EMPTY_VALUE_SET, Void.class);
    }
}
