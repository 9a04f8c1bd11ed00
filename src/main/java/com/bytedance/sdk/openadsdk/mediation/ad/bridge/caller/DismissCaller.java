/*
 * Sends code 270012 with no arguments through a Bridge. ShakeBridge turns that code into
 * MediationShakeViewListener.onDismissed.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * 通过 Bridge 转发摇一摇视图关闭回调
 * @see com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener
 */
public class DismissCaller {

    private final Bridge bridge;

    /**
     * A null bridge becomes ValueSetBuilder.DEFAULT_BRIDGE, so onDismissed can call it unguarded.
     */
    public DismissCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }
        this.bridge = bridge;
    }

    public void onDismissed() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(270012, builder.build(), Void.class);
    }


}
