package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): only what the custom adapters call. */
public interface MediationAdSlotValueSet {
    String getADNId();

    int getAdCount();

    int getWidth();

    float getExpressWidth();

    boolean isExpress();

    boolean isMuted();

    int getRewardAmount();

    String getRewardName();

    String getUserId();

    Map<String, Object> getExtraObject();
}
