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

    public boolean isMultiBidding() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    public double getCpm() {
        return 0;
    }

    public int getImageMode() {
        return 0;
    }

    public ValueSet values() {
        return null;
    }

    public void notifyOnVideoStart() {
    }

    public void notifyOnVideoPause() {
    }

    public void notifyOnVideoResume() {
    }

    public void notifyOnVideoComplete() {
    }

    public void notifyOnVideoError(int code, String msg) {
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
