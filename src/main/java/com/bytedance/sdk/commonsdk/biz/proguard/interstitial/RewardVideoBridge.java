/*
 * Adapts a reward video ad object to the Bridge protocol. The host sends integer type codes to
 * call(), which reads arguments from the ValueSet, forwards them to the wrapped ad, and returns
 * the ECPM, level, validity or extra info cast to the caller's requested type. Ad events flow the
 * other way through the notify methods, which send fixed codes to a client bridge. The host must
 * register that bridge with type 40009 first; until then the notify methods do nothing. Clearing
 * the ad through destroy turns each ad-facing branch into a default value or a no-op.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interstitial;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.gdtnative.BiddingLossReasonMapper;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

/**
 * 激励视频 Bridge 类
 */
public class RewardVideoBridge implements Bridge {
    /**
     * Null once destroyed; every use checks it first, and type 40012 reports destruction by
     * testing it for null.
     */
    public RewardVideoAD rewardVideoAd;
    /**
     * Set by type 40009 and read by the notify methods; stays null until registered.
     */
    public Bridge clientBridge;

    public RewardVideoBridge(RewardVideoAD rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
        // Unknown codes, and codes without a result such as 40007 or 40008, fall through to return
        // null. The casts to T are unchecked, so returnType must match the value returned.
        if (type == 40003) {
            // Stays -1 when no ad is held.
            int ecpm = -1;
            if (rewardVideoAd != null) {
                ecpm = rewardVideoAd.getECPM();
            }
            AdLogger.log("getECPM ecpm = " + ecpm);
            return (T) Integer.valueOf(ecpm);
        } else if (type == 40007) {
            if (rewardVideoAd != null) {
                // The bid read under key 50007, for example 500, is passed unchanged to
                // setBidECPM.
                int ecpm = valueSet.intValue(50007);
                AdLogger.log("setBidECPM ecpm = " + ecpm);
                rewardVideoAd.setBidECPM(ecpm);
            }
        } else if (type == 40004) {
            String level = "";
            if (rewardVideoAd != null) {
                level = rewardVideoAd.getECPMLevel();
            }
            AdLogger.log("getECPMLevel level = " + level);
            return (T) level;
        } else if (type == 40008) {
            Activity activity = valueSet.objectValue(50008, Activity.class);
            // A missing activity skips the show without any log.
            if (rewardVideoAd != null && activity != null) {
                AdLogger.log("showAD  activity  = " + activity);
                rewardVideoAd.showAD(activity);
            }
        } else if (type == 40009) {
            this.clientBridge = valueSet.objectValue(50009, Bridge.class);
        } else if (type == 40010) {
            // Reports false, not null, when no ad is held.
            Boolean flag = false;
            if (rewardVideoAd != null) {
                flag = rewardVideoAd.isValid();
            }
            AdLogger.log("isValid  flag  = " + flag);
            return (T) flag;
        } else if (type == 40011) {
            AdLogger.log("onDestroy");
            destroy();
        } else if (type == 40012) {
            Boolean flag = rewardVideoAd == null;
            AdLogger.log("hasDestroy  flag  = " + flag);
            return (T) flag;
        } else if (type == 40013) {
            int ecpm = valueSet.intValue(50007);
            AdLogger.log("sendWinNotification  ecpm  = " + ecpm);
            sendWinNotification(ecpm);
        } else if (type == 40014) {
            // Key 50010 holds the map that sendLossNotification searches for a loss reason.
            Map map = valueSet.objectValue(50010, Map.class);
            AdLogger.log("sendLossNotification  map  = " + map);
            sendLossNotification(map);
        } else if (type == 40015) {
            Map map = getExtraInfo();
            AdLogger.log("getExtraInfo  map  = " + map);
            return (T) map;
        }
        return null;
    }

    public final Map<String, Object> getExtraInfo() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.getExtraInfo();
        }
        return null;
    }

    public final void destroy() {
        if (rewardVideoAd != null) {
            // Only the reference is dropped; nothing else is called on the ad.
            rewardVideoAd = null;
        }
    }

    public final void sendWinNotification(int winBid) {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(winBid);
        }
    }

    public final void sendLossNotification(Map<String, Object> map) {
        if (map != null && rewardVideoAd != null) {
            // A missing key, or a value of any other type under it, sends no notification.
            Object object = map.get("bidding_lose_reason");
            if (object instanceof MediationConstant.BiddingLossReason) {
                int reason = BiddingLossReasonMapper.toLossReasonCode(
                        (MediationConstant.BiddingLossReason) object);
                // The first argument is 0 and the third null; only the mapped reason code varies.
                rewardVideoAd.sendLossNotification(0, reason, null);
            }
        }
    }

    @Override
    public ValueSet values() {
        // Returns no values.
        return null;
    }

    public void notifyAdShow() {
        if (clientBridge != null) {
            clientBridge.call(60002, null, Void.class);
        }
    }

    public void notifyAdClick() {
        if (clientBridge != null) {
            clientBridge.call(60004, null, Void.class);
        }
    }

    public void notifyAdSkip() {
        if (clientBridge != null) {
            clientBridge.call(60005, null, Void.class);
        }
    }

    public void notifyAdReward() {
        if (clientBridge != null) {
            clientBridge.call(60006, null, Void.class);
        }
    }

    /**
     * Wraps map under key 50010, the same key call() reads for type 40014, before sending code
     * 60007.
     */
    public void notifyBiddingInfo(Map<String, Object> map) {
        if (clientBridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50010, map);
            clientBridge.call(60007, builder.build(), Void.class);
        }
    }
}
