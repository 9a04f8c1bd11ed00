/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): each
 * load converts its slot (AdSlotParams) and is answered through the bridge layer's load bridges and
 * senders, with a placeholder ad (PlaceholderAds) or, when the stand-in is set to, "no fill".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.ad.callback.FeedAdBridge;
import com.bytedance.sdk.openadsdk.ad.callback.FullScreenVideoAdBridge;
import com.bytedance.sdk.openadsdk.ad.callback.NativeExpressAdBridge;
import com.bytedance.sdk.openadsdk.ad.callback.RewardVideoAdBridge;
import com.bytedance.sdk.openadsdk.bridge.listener.SplashLoadListenerBridge;
import com.bytedance.sdk.openadsdk.feed.sender.FeedDislikeSender;
import com.bytedance.sdk.openadsdk.feed.sender.FeedInteractionSender;
import com.bytedance.sdk.openadsdk.feed.sender.FeedNativeSender;
import com.bytedance.sdk.openadsdk.feed.sender.FeedRecordSender;
import com.bytedance.sdk.openadsdk.feed.sender.FeedVideoSender;
import com.bytedance.sdk.openadsdk.params.AdSlotParams;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers on the main looper, after the caller has returned, as the SDK does. */
    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static PlaceholderAds.Request request(AdSlot slot) {
        return new PlaceholderAds.Request(AdSlotParams.fromAdSlot(slot));
    }

    /** Fills from the custom network the mediation config names for the slot, else with a placeholder (or "no fill"). */
    private void fill(PlaceholderAds.Request request, CustomNetworks.Filled filled, CustomNetworks.Failed failed) {
        if (CustomNetworks.load(context, request, filled, failed)) return;
        answer(() -> {
            if (PlaceholderAds.fills()) filled.with(null);
            else failed.with(PlaceholderAds.NO_FILL, "no fill");
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /**
     * The timeout is never read in this stub, so nothing bounds how long a load may take, whereas
     * the SDK gives up a splash load after that many milliseconds.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        FeedInteractionSender sender = new FeedInteractionSender(new SplashLoadListenerBridge(listener));
        PlaceholderAds.Request request = request(slot);
        fill(request, custom -> {
            PlaceholderAds.Splash ad = new PlaceholderAds.Splash(request, custom);
            sender.sendInteractionClick(ad); // 114102: loaded
            sender.sendInteractionDismiss(ad); // 114104: rendered
        }, (code, msg) -> sender.sendInteractionEvent(new PlaceholderAds.NoFill(code, msg)));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        FeedVideoSender sender = new FeedVideoSender(new NativeExpressAdBridge(listener));
        PlaceholderAds.Request request = request(slot);
        // Always delivers a one-ad list, whatever count the slot asks for, where the SDK can
        // return up to that many.
        fill(request, custom -> sender.reportVideoInfos(Collections.singletonList(new PlaceholderAds.Express(context, request, custom))), sender::reportVideoEvent);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        FeedRecordSender sender = new FeedRecordSender(new FeedAdBridge(listener));
        PlaceholderAds.Request request = request(slot);
        // As with banners, the list here always holds one ad regardless of the slot's count.
        fill(request, custom -> sender.reportRecords(Collections.singletonList(new PlaceholderAds.Express(context, request, custom))), sender::reportRecordEvent);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (listener == null) return; // as the SDK: a load without a listener reports nowhere
        FeedDislikeSender sender = new FeedDislikeSender(new RewardVideoAdBridge(listener));
        PlaceholderAds.Request request = request(slot);
        fill(request, custom -> {
            PlaceholderAds.Reward ad = new PlaceholderAds.Reward(request, custom);
            sender.sendDislikeClick(ad); // 124102: loaded
            sender.sendDislikeShow(ad); // 124103: cached
        }, sender::reportDislikeEvent);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (listener == null) return; // as the SDK: a load without a listener reports nowhere
        FeedNativeSender sender = new FeedNativeSender(new FullScreenVideoAdBridge(listener));
        PlaceholderAds.Request request = request(slot);
        fill(request, custom -> {
            PlaceholderAds.FullScreen ad = new PlaceholderAds.FullScreen(request, custom);
            sender.sendNativeClick(ad); // 132102: loaded
            sender.sendNativeShow(ad); // 132103: cached
        }, sender::reportNativeEvent);
    }
    /**
     * The SDK's TTAdNative also loads draw-feed and native ads for these listeners, but this stub
     * has no such load methods, so they are never called.
     */
    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }
    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }
}
