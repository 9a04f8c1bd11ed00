package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): only what the custom adapters call. */
public abstract class MediationAdLoaderImpl {
    public Bridge getGMBridge() {
        return null;
    }

    public void notifyAdSuccess(List<Bridge> ads) {
    }

    public void notifyAdFailed(int code, String msg) {
    }
}
