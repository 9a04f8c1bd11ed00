package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): only what the bridge layer names. */
public interface IMediationViewBinder {
    int getLayoutId();

    int getTitleId();

    int getDecriptionTextId();

    int getCallToActionId();

    int getIconImageId();

    int getMainImageId();

    int getMediaViewId();

    int getSourceId();

    int getGroupImage1Id();

    int getGroupImage2Id();

    int getGroupImage3Id();

    int getLogoLayoutId();

    int getShakeViewContainerId();

    Map<String, Object> getExtras();
}
