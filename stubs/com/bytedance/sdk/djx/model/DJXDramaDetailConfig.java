/*
 * Plain stand-in for the short-drama SDK (com.bytedance.sdk.djx, a vendor SDK that can't be had
 * here): it takes the app's calls; the SDK never starts, so no drama content is served.
 */
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener listener) {
        return new DJXDramaDetailConfig();
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener listener) {
        return this;
    }
    public DJXDramaDetailConfig listener(com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener listener) {
        return this;
    }
}
