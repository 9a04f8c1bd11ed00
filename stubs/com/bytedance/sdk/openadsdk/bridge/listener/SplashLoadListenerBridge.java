/* Missing from the ad platform SDK's client side (vendor, not in the tree); written from its sender FeedInteractionSender and its caller TTAdNative.loadSplashAd: turns the splash load events (114102-114105) into CSJSplashAdListener calls. */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.bridge.wrapper.SplashCardAd;

public class SplashLoadListenerBridge implements Bridge {
    private final TTAdNative.CSJSplashAdListener listener;

    public SplashLoadListenerBridge(TTAdNative.CSJSplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 114102:
                listener.onSplashLoadSuccess(new SplashCardAd(args.objectValue(0, Bridge.class)));
                break;
            case 114103:
                listener.onSplashLoadFail(error(args.objectValue(0, Bridge.class)));
                break;
            case 114104:
                listener.onSplashRenderSuccess(new SplashCardAd(args.objectValue(0, Bridge.class)));
                break;
            case 114105:
                listener.onSplashRenderFail(new SplashCardAd(args.objectValue(0, Bridge.class)), error(args.objectValue(1, Bridge.class)));
                break;
        }
        return null;
    }

    /** The error object's values: 263001 code, 263002 message (BaseInfoBridge). */
    private static CSJAdError error(Bridge info) {
        ValueSet values = info != null ? info.values() : ValueSetBuilder.EMPTY_VALUE_SET;
        return new CSJAdError(values.intValue(263001), values.objectValue(263002, String.class));
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
