/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;

public final class TTAdSdk {
    private static boolean started;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        com.bytedance.framwork.core.apm.ApmStart.start(context); // the SDK's own crash/ANR and APM monitors
    }

    public static void start(Callback callback) {
        started = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static IMediationManager getMediationManager() {
        return new com.bytedance.sdk.openadsdk.mediation.dq.dq.dq.d(null); // the bridge layer's manager, on a bridge that answers nothing
    }
}
