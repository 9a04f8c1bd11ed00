/*
 * Forwards ad show, click and render-failure events through a Bridge under codes 142104, 142103
 * and 142102. RenderBridge dispatches those codes to a MediationExpressRenderListener. The class
 * also extends ViewGestureSender, which is built from the same bridge argument.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.webview.bridge.ViewGestureSender;

/**
 * 通过 Bridge 转发渲染相关回调
 * @see com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
 */
public class RenderCaller extends ViewGestureSender {

    private final Bridge bridge;

    public RenderCaller(Bridge bridge) {
        // The superclass receives the argument exactly as passed. The DEFAULT_BRIDGE substitution
        // below affects only this class's own field.
        super(bridge);
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }
        this.bridge = bridge;
    }

    public void onAdShow() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(142104, builder.build(), Void.class);
    }

    /**
     * Arguments go into slots 0, 1 and 2 as view, message and code. This matches the order
     * RenderBridge reads for code 142102, so changing the indices on one side alone would scramble
     * the failure report.
     */
    public void onRenderFail(View view, String message, int code) {
        ValueSetBuilder builder = ValueSetBuilder.create(3);
        builder.putObject(0, view);
        builder.putString(1, message);
        builder.putInt(2, code);
        bridge.call(142102, builder.build(), Void.class);
    }

    public void onAdClick() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(142103, builder.build(), Void.class);
    }
}
