/* Missing from the ad platform SDK's client side (vendor, not in the tree); written from its callers (the express and feed ads' setDislikeCallback): turns the dislike events InteractionBridge sends (244101-244103) into DislikeInteractionCallback calls. */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeListenerBridge implements Bridge {
    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeListenerBridge(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if (callback == null) {
            return null;
        }
        switch (type) {
            case 244101:
                callback.onShow();
                break;
            case 244102:
                callback.onSelected(args.intValue(0), args.objectValue(1, String.class), args.booleanValue(2));
                break;
            case 244103:
                callback.onCancel();
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
