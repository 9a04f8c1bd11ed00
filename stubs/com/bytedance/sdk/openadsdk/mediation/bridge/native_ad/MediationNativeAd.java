package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

import java.util.Map;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): a custom network's native ad, joined to its host ad bridge, to which it sends its events (shown, clicked and closed with the codes the network adapters send; its values and its render result with this stand-in's own). No bidding. */
public abstract class MediationNativeAd implements Bridge {
    public static final int SHOWN = 8230, CLICKED = 8115, CLOSED = 8116, VALUES = 8240, RENDERED = 8241, RENDER_FAILED = 8242;
    private final Bridge bridge;

    public MediationNativeAd(MediationAdLoaderImpl loader, Bridge bridge) {
        this.bridge = bridge;
        loader.join(bridge, this);
    }

    private void send(int code, ValueSet args) {
        bridge.call(code, args, Void.class);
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
        send(VALUES, values);
    }

    public void notifyOnClickAd() {
        send(CLICKED, null);
    }

    public void notifyOnShowAd() {
        send(SHOWN, null);
    }

    public void notifyRenderSuccess(float width, float height) {
        send(RENDERED, null);
    }

    public void notifyRenderFail(View view, int code, String msg) {
        send(RENDER_FAILED, null);
    }

    public void notifyDislikeClick(String reason, Map<String, Object> extra) {
    }

    public void notifyDislikeSelect(int position, String reason) {
        send(CLOSED, null);
    }
}
