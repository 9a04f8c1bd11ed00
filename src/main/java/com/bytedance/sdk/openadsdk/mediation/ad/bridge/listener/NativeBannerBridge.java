/*
 * Answers code 266013 by asking an IMediationNativeToBannerListener to build a banner View from a
 * native ad. The ad arrives as a Bridge in argument slot 0, the slot BannerViewCaller fills. It is
 * wrapped in a NativeAdProxy before being handed to the listener.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.incoming.proxy.NativeAdProxy;

public class NativeBannerBridge implements Bridge {

    private final IMediationNativeToBannerListener listener;
    private ValueSet valueSet;

    public NativeBannerBridge(IMediationNativeToBannerListener listener) {
        this.listener = listener;
        valueSet = ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> tClass) {
        // A null listener, or any code other than 266013, yields null.
        if (listener == null) {
            return null;
        }

        switch (type) {

            case 266013:
                NativeAdProxy proxy = new NativeAdProxy(values.objectValue(0, Bridge.class));
                // The listener's View goes back through an unchecked cast to T. tClass is never
                // consulted.
                return (T) listener.getMediationBannerViewFromNativeAd(proxy);
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
