package com.bytedance.sdk.openadsdk;

/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): only what the bridge layer names. */
public interface TTAdConstant {
    /**
     * Has no constants here, unlike the SDK's RitScenes.
     */
    enum RitScenes {
        
    }
}
