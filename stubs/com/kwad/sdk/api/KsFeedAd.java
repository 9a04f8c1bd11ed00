package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

/* Plain stand-in for the Kuaishou ad SDK (com.kwad, a vendor SDK that can't be had here): only the members the GroMore Kuaishou adapter calls. */
public interface KsFeedAd {
    interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);

        void onAdRenderSuccess(View view);
    }

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    int getECPM();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    View getFeedView(Context context);

    void render(AdRenderListener listener);

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoPlayConfig(KSAdVideoPlayConfigImpl config);

    void setBidEcpm(long bidEcpm, long lossBidEcpm);

    void reportAdExposureFailed(int code, AdExposureFailedReason reason);
}
