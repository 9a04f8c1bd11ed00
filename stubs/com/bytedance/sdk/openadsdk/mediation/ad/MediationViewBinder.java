package com.bytedance.sdk.openadsdk.mediation.ad;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): the view ids the GDT adapter reads. */
public class MediationViewBinder {
    public int callToActionId;
    public int mediaViewId;
}
