/* Missing from the ad platform SDK's client side (vendor, not in the tree); written from its caller NativeExpressAdImpl: turns an express ad's events (151102 shown) into ExpressAdInteractionListener calls. */
package com.bytedance.sdk.openadsdk.bridge.listener;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdListenerBridge implements Bridge {
    private final TTNativeExpressAd.ExpressAdInteractionListener listener;

    public ExpressAdListenerBridge(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        View view = args.objectValue(0, View.class);
        switch (type) {
            case 151102:
                listener.onAdShow(view, args.intValue(1));
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
