package com.bytedance.msdk.adapter.gdt;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.interstitial.RewardVideoBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/* Plain stand-in for the GroMore GDT adapter's reward video loader for custom bridges (vendor, not in the tree): the class a mediation config names; it loads a GDT reward video and answers with its RewardVideoBridge, to which it sends the video's events, its close as the bridge's skip (60005), the one way out it has. */
public class GdtRewardVideoLoader extends MediationAdLoaderImpl implements RewardVideoADListener {
    private RewardVideoBridge ad;

    @Override
    protected void loadAd(Context context, MediationAdSlotValueSet slot) {
        ad = new RewardVideoBridge(new RewardVideoAD(context, slot.getADNId(), this, !slot.isMuted()));
        ad.rewardVideoAd.loadAD();
    }

    public void onADLoad() {
        notifyAdSuccess(ad, getGMBridge());
    }

    public void onVideoCached() {
    }

    public void onADShow() {
        ad.notifyAdShow();
    }

    public void onADExpose() {
    }

    public void onReward(Map<String, Object> map) {
        ad.notifyAdReward();
    }

    public void onADClick() {
        ad.notifyAdClick();
    }

    public void onVideoComplete() {
    }

    public void onADClose() {
        ad.notifyAdSkip();
    }

    public void onError(AdError error) {
        notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
