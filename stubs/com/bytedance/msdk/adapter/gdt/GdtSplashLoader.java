package com.bytedance.msdk.adapter.gdt;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.interstitial.SplashAdBridge;
import com.bytedance.sdk.commonsdk.biz.proguard.interstitial.SplashAdListener;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.ADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

/* Plain stand-in for the GroMore GDT adapter's splash loader (vendor, not in the tree): the class a mediation config names; it fetches a GDT splash and answers with its SplashAdBridge, to which it sends the splash's events (60013 shown, 60004 clicked, 60014 closed) until the bridge releases it. */
public class GdtSplashLoader extends MediationAdLoaderImpl implements ADListener, SplashAdListener {
    private SplashAdBridge ad;

    @Override
    protected void loadAd(Context context, MediationAdSlotValueSet slot) {
        ad = new SplashAdBridge(new SplashAD(context, slot.getADNId(), this), this);
        ad.splashAd.fetchAdOnly();
    }

    public void release() {
        ad = null;
    }

    public void onADReceive() {
        if (ad != null) notifyAdSuccess(ad, getGMBridge());
    }

    public void onNoAD(AdError error) {
        notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public void onADExposure() {
        if (ad != null) ad.notifyCallback60013();
    }

    public void onADClicked() {
        if (ad != null) ad.notifyCallback60004();
    }

    public void onADClosed() {
        if (ad != null) ad.notifyCallback60014();
    }
}
