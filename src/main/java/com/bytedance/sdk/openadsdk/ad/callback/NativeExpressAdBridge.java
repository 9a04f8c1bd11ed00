/*
 * Passes the results of a native express ad load, delivered by type code through call, to a
 * NativeExpressAdListener. The failure code reads index 0 as an int code and index 1 as a String
 * for onError. The success code maps each Bridge in the list at index 0 to a NativeExpressAdImpl
 * and passes that list to onNativeExpressAdLoad. values() returns the default value set stored by
 * the constructor.
 */
package com.bytedance.sdk.openadsdk.ad.callback;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.bridge.ad.impl.NativeExpressAdImpl;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdBridge implements Bridge {

    private final TTAdNative.NativeExpressAdListener listener;
    private ValueSet valueSet;

    public NativeExpressAdBridge(TTAdNative.NativeExpressAdListener listener) {
        this.listener = listener;
        valueSet = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (type) {
            // load failed: code and message
            case 153101:
                int code = args.intValue( 0);
                String error = args.objectValue(1, String.class);
                listener.onError(code, error);
                break;
            // load succeeded: list of ad bridges
            case 153102:
                List<Bridge> bridges = args.objectValue(0, List.class);
                // Null becomes an empty list, so a success with no ads still reaches the listener.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }
                List<TTNativeExpressAd> ttNativeAdList = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    ttNativeAdList.add(new NativeExpressAdImpl(bridge));
                }
                listener.onNativeExpressAdLoad(ttNativeAdList);
                break;

        }
        // Any other code is ignored, and null is returned either way.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
