/*
 * Turns dislike events into Bridge calls, one code each: show sends 268015, select sends 268013
 * and cancel sends 268014. DislikeBridge on the other side maps those same codes back onto
 * IMediationDislikeCallback. show and cancel send an empty argument set, and every call discards
 * the reply.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * 通过 Bridge 转发 dislike 相关回调
 * @see com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback
 */
public class DislikeCaller {

    private final Bridge bridge;

    /**
     * A null bridge becomes ValueSetBuilder.DEFAULT_BRIDGE, so no method here has to check for
     * null.
     */
    public DislikeCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }
        this.bridge = bridge;
    }

    public void show() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(268015, builder.build(), Void.class);
    }

    /**
     * position goes in int slot 0 and values in slot 1, the indices DislikeBridge reads for code
     * 268013. Reordering them here would hand the callback the wrong arguments.
     */
    public void select(int position, String values) {
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putInt(0, position);
        builder.putString(1, values);
        bridge.call(268013, builder.build(), Void.class);

    }

    public void cancel() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        bridge.call(268014, builder.build(), Void.class);
    }
}
