/*
 * Adapts a UnifiedInterstitialAD to the mediation Bridge protocol, so that the host drives it
 * through integer action codes passed to call and reads results back as typed values. Action 40009
 * stores the host's callback bridge. The notify methods then forward ad events to that bridge as
 * event codes. The ad and callback fields are the only state: destroying the ad nulls it, after
 * which queries return fixed defaults and the other actions do nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interstitial;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.gdtnative.BiddingLossReasonMapper;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

/**
 * 插屏广告桥接器
 */
public class InterstitialAdBridge implements Bridge {

    /**
     * Set only by action 40009. Until then every notify method does nothing, and each one casts it
     * to Caller, so the registered bridge must also implement Caller.
     */
    public Bridge callbackBridge;
    /**
     * Nulled by destroyAd. That makes action 40012 report true and sends every other action to its
     * fallback branch.
     */
    public UnifiedInterstitialAD ad;

    public InterstitialAdBridge(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }

    /**
     * 获取额外参数
     */
    public final Map<String, Object> getExtraInfo() {
        LiteAbstractAD liteAd = ad;
        // Null is returned both after destroy and when the ad itself has no extra info, so callers
        // cannot tell the two apart.
        if (liteAd != null) {
            return liteAd.getExtraInfo();
        }
        return null;
    }

    /**
     * 通知广告被点击
     */
    public void notifyAdClick() {
        if (callbackBridge != null) {
                ((Caller) callbackBridge).call(60009, null, Void.class);
        }
    }

    /**
     * 通知广告关闭
     */
    public void notifyAdClose() {
        if (callbackBridge != null) {
                ((Caller) callbackBridge).call(60004, null, Void.class);
        }
    }

    /**
     * 通知广告显示
     */
    public void notifyAdShow() {
        if (callbackBridge != null) {
                ((Caller) callbackBridge).call(60011, null, Void.class);
        }
    }

    public void notifyAdReward() {
        if (callbackBridge != null) {
                ((Caller) callbackBridge).call(60006, null, Void.class);
        }
    }

    /**
     * 通知广告播放完毕
     */
    public void notifyAdVideoComplete() {
        if (callbackBridge != null) {
            ((Caller) callbackBridge).call(60012, null, Void.class);
        }
    }

    /**
     * 通知广告竞胜
     */
    public final void reportWinPrice(int ecpm) {
        LiteAbstractAD liteAd = ad;
        if (liteAd != null) {
            liteAd.sendWinNotification(ecpm);
        }
    }

    /**
     * 通知广告竞败
     */
    public final void reportLoss(Map<String, Object> map) {
        // Nothing is sent unless the map holds a BiddingLossReason under "bidding_lose_reason". A
        // missing key or a value of another type is silently ignored, and the price argument is
        // always 0.
        if (map != null && ad != null) {
            Object reason = map.get("bidding_lose_reason");
            if (reason instanceof MediationConstant.BiddingLossReason) {
                int reasonInt = BiddingLossReasonMapper.toLossReasonCode((MediationConstant.BiddingLossReason) reason);
                ad.sendLossNotification(0, reasonInt, null);
            }
        }
    }

    public final void destroyAd() {
        if (ad != null) {
            // Nulling after destroy makes a repeated destroy, such as a second 40011, a no-op.
            ad.destroy();
            ad = null;
        }
    }


    /**
     * Actions that only act, like show, set callback, destroy, win and loss, and any unknown code
     * return null. The cast to T is unchecked, so the caller must request the type matching the
     * code, e.g. Integer for 40003. Actions that read parameters need a non-null valueSet.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        T t = null;
        if (i == 40003) {
            //获取ecpm
            int ecpm = ad != null ? ad.getECPM() : -1;
            // -1 signals a destroyed ad rather than a real price.
            AdLogger.log("getECPM ecpm = "+ecpm);
            t = (T) Integer.valueOf(ecpm);
        } else if (i == 40004) {
            //获取ecpmLevel
            String ecpmLevel = ad != null ? ad.getECPMLevel() : "";
            AdLogger.log("getECPMLevel level = "+ecpmLevel);
            t = (T) ecpmLevel;
        } else if (i == 40008) {
            //显示广告
            Activity activity = valueSet.objectValue(50008, Activity.class);
            // Show is skipped silently if the ad is destroyed or no Activity was supplied under
            // key 50008.
            if (ad != null && activity != null) {
                AdLogger.log("showAD  activity  = "+activity);
                ad.show(activity);
            }
        } else if (i == 40009) {
            //设置广告回调
            callbackBridge = valueSet.objectValue(50009, Bridge.class);
        } else if (i == 40010) {
            //判断广告是否有效
            boolean flag = ad != null ? ad.isValid() : false;
            // A destroyed ad reports false here without any call into the ad.
            AdLogger.log("isValid  flag  = "+flag);
            t = (T) Boolean.valueOf(flag);
        } else if (i == 40011) {
            //销毁广告
            AdLogger.log("onDestroy");
            destroyAd();
        } else if (i == 40012) {
            //判断广告是否已销毁
            boolean flag = ad == null;
            AdLogger.log("hasDestroy  flag  = "+flag);
            t = (T) Boolean.valueOf(flag);
        } else if (i == 40013) {
            //上报广告竞胜
            int ecpm = valueSet.intValue(50007);
            AdLogger.log("sendWinNotification  ecpm  = "+ecpm);
            reportWinPrice(ecpm);
        } else if (i == 40014) {
            //上报广告竞败
            Map map = valueSet.objectValue(50010, Map.class);
            AdLogger.log("sendLossNotification  map  = "+map);
            reportLoss(map);
        } else if (i == 40015) {
            //获取额外参数
            Map<String, Object> map = getExtraInfo();
            AdLogger.log("getExtraInfo  map  = "+map);
            t = (T) map;
        } else if(i == 40021){
            // 0 is the fallback for a destroyed ad.
            int adPatternType = ad!=null ? ad.getAdPatternType() : 0;
            AdLogger.log("getAdPatternType adPatternType = "+adPatternType);
            t = (T) Integer.valueOf(adPatternType);
        }
        return t;
    }

    /**
     * No values are exposed; all data moves through call.
     */
    @Override
    public ValueSet values() {
        return null;
    }


}
