package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

import java.util.Map;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): only what the custom adapters call. */
public abstract class MediationNativeAd implements Bridge {
    public MediationNativeAd(MediationAdLoaderImpl loader, Bridge bridge) {
    }

    public boolean isClientBidding() {
        return false;
    }

    public void notifyNativeValue(ValueSet values) {
    }

    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }

    public void notifyRenderSuccess(float width, float height) {
    }

    public void notifyRenderFail(View view, int code, String msg) {
    }

    public void notifyDislikeClick(String reason, Map<String, Object> extra) {
    }

    public void notifyDislikeSelect(int position, String reason) {
    }
}
