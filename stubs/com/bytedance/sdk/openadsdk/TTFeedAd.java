/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): a feed
 * ad as the app handles it (no load ever delivers one).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * In the SDK TTFeedAd extends TTNativeAd, but here it extends nothing, so a feed ad is no
 * TTNativeAd.
 */
public interface TTFeedAd {
    View getAdView();

    MediationNativeManager getMediationManager();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void render();

    void destroy();
    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay(TTFeedAd ad);
        void onVideoAdPaused(TTFeedAd ad);
        void onVideoAdContinuePlay(TTFeedAd ad);
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete(TTFeedAd ad);
    }
    interface VideoRewardListener {
        void onFeedRewardCountDown(int countDown);
    }
}
