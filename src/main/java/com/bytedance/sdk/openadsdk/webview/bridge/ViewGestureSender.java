/*
 * Forwards a gesture on a View through a Bridge as one call carrying four indexed values: the
 * view, the relative x and y as floats, and the vertical flag. A null bridge is replaced with
 * ValueSetBuilder.DEFAULT_BRIDGE at construction.
 */
package com.bytedance.sdk.openadsdk.webview.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class ViewGestureSender {
    private final Bridge bridge;

    public ViewGestureSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    public void sendGesture(View view, float relativeX, float relativeY, boolean vertical) {
        final ValueSetBuilder args = ValueSetBuilder.create(4);
        args.putObject(0, view);
        args.putFloat(1, relativeX);
        args.putFloat(2, relativeY);
        args.putBoolean(3, vertical);
        bridge.call(142101, args.build(), Void.class);
    }
}
