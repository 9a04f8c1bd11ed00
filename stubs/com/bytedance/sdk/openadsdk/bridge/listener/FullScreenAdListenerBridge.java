/* Missing from the ad platform SDK's client side (vendor, not in the tree); written from its caller FullScreenVideoAdImpl: turns a full-screen ad's events (131101 shown, 131103 closed) into FullScreenVideoAdInteractionListener calls. */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdListenerBridge implements Bridge {
    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    public FullScreenAdListenerBridge(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 131101:
                listener.onAdShow();
                break;
            case 131103:
                listener.onAdClose();
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
