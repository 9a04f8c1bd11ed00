/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int NO_FILL = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill")));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> new com.bytedance.sdk.openadsdk.ad.callback.NativeExpressAdBridge(listener).call(153101, noFill(), Void.class));
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> new com.bytedance.sdk.openadsdk.ad.callback.FeedAdBridge(listener).call(164101, noFill(), Void.class));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (listener == null) return; // as the SDK: a load without a listener reports nowhere
        new Handler(Looper.getMainLooper()).post(() -> new com.bytedance.sdk.openadsdk.ad.callback.RewardVideoAdBridge(listener).call(124101, noFill(), Void.class));
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (listener == null) return; // as the SDK: a load without a listener reports nowhere
        new Handler(Looper.getMainLooper()).post(() -> new com.bytedance.sdk.openadsdk.ad.callback.FullScreenVideoAdBridge(listener).call(132101, noFill(), Void.class));
    }
    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }
    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }
    // The "no fill" answer, in the slots the bridge layer's load listeners read (0 code, 1 message).
    private static com.bykv.vk.openvk.api.proto.ValueSet noFill() {
        return com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder.create().putInt(0, NO_FILL).putString(1, "no fill").build();
    }
}
