package com.bytedance.sdk.openadsdk.mediation;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): only what the custom adapters call. */
public class MediationConstant {
    public enum BiddingLossReason {
        LOW_PRICE, NO_AD, OTHER
    }

    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }
}
