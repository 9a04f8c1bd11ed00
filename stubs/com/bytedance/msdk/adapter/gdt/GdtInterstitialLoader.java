package com.bytedance.msdk.adapter.gdt;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.interstitial.InterstitialAdBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.ADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.util.AdError;

/* Plain stand-in for the GroMore GDT adapter's interstitial loader (vendor, not in the tree): the class a mediation config names; it loads a GDT interstitial and answers with its InterstitialAdBridge, to which it sends the ad's events. */
public class GdtInterstitialLoader extends MediationAdLoaderImpl implements ADListener {
    private InterstitialAdBridge ad;

    @Override
    protected void loadAd(Context context, MediationAdSlotValueSet slot) {
        ad = new InterstitialAdBridge(new UnifiedInterstitialAD(context, slot.getADNId(), this));
        ad.ad.loadFullScreenAD();
    }

    public void onADReceive() {
        notifyAdSuccess(ad, getGMBridge());
    }

    public void onNoAD(AdError error) {
        notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public void onADExposure() {
        ad.notifyAdShow();
    }

    public void onADClicked() {
        ad.notifyAdClick();
    }

    public void onADClosed() {
        ad.notifyAdClose();
    }
}
