package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): only what the custom adapters call. */
public class MediationValueUtil {
    public static <T> T checkClassType(Class<T> type) {
        return null;
    }
}
