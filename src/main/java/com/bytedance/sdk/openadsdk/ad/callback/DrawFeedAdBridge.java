/*
 * Turns Bridge callbacks from a draw feed ad load into calls on a DrawFeedAdListener. call
 * switches on the type code: the failure code passes an int and a String to onError, and the
 * success code wraps each ad bridge from the list at index 0 in a DrawFeedAdImpl for
 * onDrawFeedAdLoad. values() only returns the default value set set in the constructor.
 */
package com.bytedance.sdk.openadsdk.ad.callback;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.bridge.ad.impl.DrawFeedAdImpl;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedAdBridge implements Bridge {

    private final TTAdNative.DrawFeedAdListener listener;
    private ValueSet valueSet;

    public DrawFeedAdBridge(TTAdNative.DrawFeedAdListener listener) {
        this.listener = listener;
        valueSet = ValueSetBuilder.DEFAULT_VALUES;
    }


    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // Without a listener, every event is dropped.
        if (listener == null) {
            return null;
        }
        switch (type) {
            // load failed: code and message
            case 172101:
                int code = args.intValue( 0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
                break;
            // load succeeded: list of ad bridges
            case 172102:
                List<Bridge> ads = args.objectValue(0, List.class);
                // A missing list becomes an empty one, so the listener still hears of the load,
                // with zero ads.
                if (ads == null) {
                    ads = new ArrayList<>(0);
                }
                List<TTDrawFeedAd> ttNativeAdList = new ArrayList<>();
                for (Bridge bridge : ads) {
                    ttNativeAdList.add(new DrawFeedAdImpl(bridge));
                }
                listener.onDrawFeedAdLoad(ttNativeAdList);
                break;

        }

        // Unknown type codes fall through to here, and the result is null whatever returnType asks
        // for.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

}
