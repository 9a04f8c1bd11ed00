/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): sends an express ad's events to the app's ExpressAdInteractionListener bridge (151102 shown). */
package com.bytedance.sdk.openadsdk.feed.api.proto.listener;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class RenderConfigBridge {
    private final Bridge bridge;

    public RenderConfigBridge(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }

    public void sendShow(View view, int type) {
        bridge.call(151102, ValueSetBuilder.create().putObject(0, view).putInt(1, type).build(), Void.class);
    }
}
