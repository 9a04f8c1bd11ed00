/*
 * Plain stand-in for the short-drama SDK (com.bytedance.sdk.djx, a vendor SDK that can't be had
 * here): it takes the app's calls; the SDK never starts, so no drama content is served.
 */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig config) {
        return new DJXWidgetDramaHomeParams();
    }

    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) {
        return this;
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean show) {
        return this;
    }
}
