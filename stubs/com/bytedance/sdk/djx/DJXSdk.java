/*
 * Plain stand-in for the short-drama SDK (com.bytedance.sdk.djx, a vendor SDK that can't be had
 * here): it takes the app's calls; the SDK never starts, so no drama content is served.
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

public final class DJXSdk {
    private DJXSdk() {
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static Factory factory() {
        return params -> Fragment::new;
    }

    public interface Factory {
        IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params);
    }
}
