package com.kwad.sdk.api;

import java.util.List;

/* Plain stand-in for the Kuaishou ad SDK (com.kwad, a vendor SDK that can't be had here): only the members the GroMore Kuaishou adapter calls. */
public interface KsLoadManager {
    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);
}
