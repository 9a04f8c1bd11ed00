/*
 * Reports view show, click and attach events through a Bridge, each as a call with its own type
 * code and a ValueSet built in argument order. Show and click send the View at index 0 and the
 * FeedPlayerInfo at index 1. Attach sends only the FeedPlayerInfo. A null bridge is swapped for
 * ValueSetBuilder.DEFAULT_BRIDGE at construction.
 */
package com.bytedance.sdk.openadsdk.webview.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.FeedPlayerInfo;

public class ViewEventSender {
    private final Bridge bridge;

    public ViewEventSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    public void sendClickEvent(View view, FeedPlayerInfo info) {
        final ValueSetBuilder args = ValueSetBuilder.create(2);
        args.putObject(0, view);
        args.putObject(1, info);
        bridge.call(141102, args.build(), Void.class);
    }

    public void sendShowEvent(View view, FeedPlayerInfo info) {
        final ValueSetBuilder args = ValueSetBuilder.create(2);
        args.putObject(0, view);
        args.putObject(1, info);
        bridge.call(141101, args.build(), Void.class);
    }

    /**
     * Attach carries no View, so the info moves to index 0.
     */
    public void sendAttachEvent(FeedPlayerInfo info) {
        final ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, info);
        bridge.call(141103, args.build(), Void.class);
    }
}
