package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

/* Plain stand-in for the Kuaishou ad SDK (com.kwad, a vendor SDK that can't be had here): only the members the GroMore Kuaishou adapter calls. */
public interface KsNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDislikeClicked();
    }

    View getVideoView(Context context, KSAdVideoPlayConfigImpl config);

    void setAdInteractionListener(AdInteractionListener listener);

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
