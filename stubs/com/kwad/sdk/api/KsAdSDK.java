package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.PlaceholderAds;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/* Plain stand-in for the Kuaishou ad SDK (com.kwad, a vendor SDK that can't be had here): only the members the GroMore Kuaishou adapter calls. A feed load fills with the ad stand-in's placeholder, which reports shown once on screen and whose close control is the dislike control; a self-render load fills with the same placeholder as the ad's video view, and the video start and end reported to that ad are logged (tag KsAdSDK), as the SDK sends them on. */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        // Every load in this stub succeeds on a later main-thread turn with exactly one
        // placeholder ad and never reports an error, unlike the SDK, which fetches ads and can
        // fail.
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoad(Collections.singletonList(new NativeAd())));
        }

        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFeedAdLoad(Collections.singletonList(new FeedAd())));
        }
    };

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    private static final class FeedAd implements KsFeedAd {
        private AdInteractionListener interaction;
        private View view;

        /**
         * Always zero in this stub, where the SDK gives the ad's price.
         */
        public int getECPM() {
            return 0;
        }

        public int getInteractionType() {
            return 0;
        }

        public Map<String, Object> getMediaExtraInfo() {
            return null;
        }

        public View getFeedView(Context context) {
            if (view != null) return view;
            view = PlaceholderAds.adView(context, () -> interaction.onDislikeClicked());
            PlaceholderAds.whenShown(view, () -> interaction.onAdShow());
            return view;
        }

        public void render(AdRenderListener listener) {
            listener.onAdRenderSuccess(null);
        }

        public void setAdInteractionListener(AdInteractionListener listener) {
            interaction = listener;
        }

        public void setVideoPlayConfig(KSAdVideoPlayConfigImpl config) {
        }

        public void setBidEcpm(long bidEcpm, long lossBidEcpm) {
        }

        public void reportAdExposureFailed(int code, AdExposureFailedReason reason) {
        }
    }

    private static final class NativeAd implements KsNativeAd {
        private AdInteractionListener interaction;

        public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
            View view = PlaceholderAds.adView(context, () -> interaction.onDislikeClicked());
            PlaceholderAds.whenShown(view, () -> interaction.onAdShow(this));
            return view;
        }

        public void setAdInteractionListener(AdInteractionListener listener) {
            interaction = listener;
        }

        public void reportAdVideoPlayStart() {
            Log.i("KsAdSDK", "video start");
        }

        public void reportAdVideoPlayEnd() {
            Log.i("KsAdSDK", "video end");
        }
    }
}
