package com.bytedance.msdk.adapter.gdt;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.interstitial.UnifiedBannerBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.ADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/* Plain stand-in for the GroMore GDT adapter's banner loader (vendor, not in the tree): the class a mediation config names; it loads a GDT banner and answers with its UnifiedBannerBridge, to which it sends the banner's events. */
public class GdtBannerLoader extends MediationAdLoaderImpl implements ADListener {
    private UnifiedBannerBridge ad;

    @Override
    protected void loadAd(Context context, MediationAdSlotValueSet slot) {
        ad = new UnifiedBannerBridge(new UnifiedBannerView(context, slot.getADNId(), this));
        ad.bannerView.loadAD();
    }

    public void onADReceive() {
        notifyAdSuccess(ad, getGMBridge());
    }

    public void onNoAD(AdError error) {
        notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public void onADExposure() {
        ad.notifyExposed();
    }

    public void onADClicked() {
        ad.notifyClicked();
    }

    public void onADClosed() {
        ad.notifyClosed();
    }
}
