/*
 * Adapts bridge callbacks for a full-screen video load into FullScreenVideoAdListener calls. call
 * switches on the type code. A failure passes the code and message to onError. A load or cached
 * event that carries an ad bridge wraps it in a new FullScreenVideoAdImpl before notifying. The
 * cached event without arguments calls the no-argument onFullScreenVideoCached.
 */
package com.bytedance.sdk.openadsdk.ad.callback;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.bridge.ad.impl.FullScreenVideoAdImpl;

public class FullScreenVideoAdBridge implements Bridge {
    private final TTAdNative.FullScreenVideoAdListener listener;
    private ValueSet valueSet;

    public FullScreenVideoAdBridge(TTAdNative.FullScreenVideoAdListener listener) {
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
            case 132101:
                int code = args.intValue(0);
                String message = args.objectValue(1, String.class);
                listener.onError(code, message);
                break;
            // ad loaded
            case 132102:
                // The ad comes as a single Bridge at index 0, not in a list, and is wrapped as is.
                Bridge click = args.objectValue(0, Bridge.class);
                FullScreenVideoAdImpl ad = new FullScreenVideoAdImpl(click);

                listener.onFullScreenVideoAdLoad(ad);
                break;
            // ad cached, with the ad
            case 132103:
                Bridge click1 = args.objectValue(0, Bridge.class);
                // Each cached event builds its own wrapper instead of reusing one from the loaded
                // event.
                FullScreenVideoAdImpl ad1 = new FullScreenVideoAdImpl(click1);

                listener.onFullScreenVideoCached(ad1);
                break;

            // ad cached, without arguments
            case 132104:
                listener.onFullScreenVideoCached();
                break;

        }
        // Every path returns null; results reach the app only through the listener.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
