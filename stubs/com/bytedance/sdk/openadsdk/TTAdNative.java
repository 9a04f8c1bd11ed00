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

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        FeedInteractionSender sender = new FeedInteractionSender(new SplashLoadListenerBridge(listener));
        answer(() -> {
            if (!PlaceholderAds.fills()) {
                sender.sendInteractionEvent(new PlaceholderAds.NoFill());
                return;
            }
            PlaceholderAds.Splash ad = new PlaceholderAds.Splash(request(slot));
            sender.sendInteractionClick(ad); // 114102: loaded
            sender.sendInteractionDismiss(ad); // 114104: rendered
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        FeedVideoSender sender = new FeedVideoSender(new NativeExpressAdBridge(listener));
        answer(() -> {
            if (PlaceholderAds.fills()) {
                sender.reportVideoInfos(Collections.singletonList(new PlaceholderAds.Express(context, request(slot))));
            } else {
                sender.reportVideoEvent(PlaceholderAds.NO_FILL, "no fill");
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        FeedRecordSender sender = new FeedRecordSender(new FeedAdBridge(listener));
        answer(() -> {
            if (PlaceholderAds.fills()) {
                sender.reportRecords(Collections.singletonList(new PlaceholderAds.Express(context, request(slot))));
            } else {
                sender.reportRecordEvent(PlaceholderAds.NO_FILL, "no fill");
            }
        });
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
        answer(() -> {
            if (!PlaceholderAds.fills()) {
                sender.reportDislikeEvent(PlaceholderAds.NO_FILL, "no fill");
                return;
            }
            PlaceholderAds.Reward ad = new PlaceholderAds.Reward(request(slot));
            sender.sendDislikeClick(ad); // 124102: loaded
            sender.sendDislikeShow(ad); // 124103: cached
        });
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
        answer(() -> {
            if (!PlaceholderAds.fills()) {
                sender.reportNativeEvent(PlaceholderAds.NO_FILL, "no fill");
                return;
            }
            PlaceholderAds.FullScreen ad = new PlaceholderAds.FullScreen();
            sender.sendNativeClick(ad); // 132102: loaded
            sender.sendNativeShow(ad); // 132103: cached
        });
    }
    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }
    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }
}
