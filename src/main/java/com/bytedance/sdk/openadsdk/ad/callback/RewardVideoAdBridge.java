/*
 * Relays reward video load events from a Bridge to a RewardVideoAdListener. The failure code goes
 * to onError with the code and message. The loaded code and the cached-with-ad code each wrap the
 * Bridge at index 0 in a new RewardVideoAdImpl before notifying. The cached code without arguments
 * calls the no-argument onRewardVideoCached. Nothing is stored besides the listener and the
 * default value set.
 */
package com.bytedance.sdk.openadsdk.ad.callback;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.bridge.ad.impl.RewardVideoAdImpl;

public class RewardVideoAdBridge implements Bridge {
    private final TTAdNative.RewardVideoAdListener listener;
    private ValueSet valueSet;

    public RewardVideoAdBridge(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
        valueSet = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(final int type, ValueSet args, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        switch (type) {
            // load failed: code and message
            case 124101:
                int code = args.intValue( 0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
                break;
            // ad loaded
            case 124102:
                // The single ad arrives at index 0 as a Bridge, not in a list.
                Bridge click = args.objectValue(0, Bridge.class);
                RewardVideoAdImpl ad = new RewardVideoAdImpl(click);

                listener.onRewardVideoAdLoad(ad);
                break;
            // ad cached, with the ad
            case 124103:
                Bridge click1 = args.objectValue(0, Bridge.class);
                // A new wrapper is made here too, separate from any built for the loaded event.
                RewardVideoAdImpl ad1 = new RewardVideoAdImpl(click1);

                listener.onRewardVideoCached(ad1);
                break;
            // ad cached, without arguments
            case 124104:
                // This case reads nothing from args.
                listener.onRewardVideoCached();
                break;

        }
        // All paths return null, whatever returnType asks for.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
