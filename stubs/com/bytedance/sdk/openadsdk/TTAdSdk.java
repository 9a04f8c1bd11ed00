/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): init
 * hands the app's config to the bridge layer (AdConfigParams and its writers), start starts the
 * SDK, and the mediation manager is the layer's manager over a no-op bridge (no other networks, nothing to
 * warm on preload).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.params.AdConfigParams;

public final class TTAdSdk {
    static ValueSet config;
    private static boolean started;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        TTAppContextHolder.setContext(context);
        config = AdConfigParams.fromAdConfig(adConfig);
    }

    /**
     * Starts the SDK after init. The services the SDK starts with itself each join here with one
     * call line, before success is reported.
     */
    public static void start(Callback callback) {
        com.bytedance.framwork.core.apm.ApmStart.start(TTAppContextHolder.getContext()); // the SDK's own crash/ANR and APM monitors
        com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor.SpeedPredictorService.start();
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
        return new com.bytedance.sdk.openadsdk.mediation.dq.dq.dq.d(com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder.EMPTY_BRIDGE);
    }
}
