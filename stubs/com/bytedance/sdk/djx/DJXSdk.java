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

    public static void init(android.content.Context context, String settingFile, DJXSdkConfig config) {
    }
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, com.bytedance.sdk.djx.model.DJXError error);
    }
    public static void start(StartListener listener) {
    }
    public interface Factory {
        IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params);
        default IDJXWidget createDraw(com.bytedance.sdk.djx.params.DJXWidgetDrawParams params) {
            return Fragment::new;
        }
    }
}
