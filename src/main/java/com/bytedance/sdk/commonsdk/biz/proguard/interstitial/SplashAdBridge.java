/*
 * Wraps a SplashAD and routes integer-coded requests from call() to it: reading eCPM, eCPM level,
 * validity and extra info, showing the ad in a given ViewGroup, reporting bidding wins and losses,
 * and teardown. Code 40009 stores a Bridge taken from the ValueSet as the callback, and the
 * notifyCallback methods forward their fixed codes to it only once it is set. After destroy()
 * clears splashAd, the getters return fallbacks (-1, empty string, false, null) and code 40012
 * reports true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interstitial;

import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.gdtnative.BiddingLossReasonMapper;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.splash.SplashAD;

import java.util.Map;

/**
 * Adapts com.qq.e.ads.splash.SplashAD to the Bridge call protocol.
 */
public class SplashAdBridge implements Bridge {
    public SplashAD splashAd;
    public SplashAdListener listener;
    public Bridge callback;

    public SplashAdBridge(SplashAD splashAd, SplashAdListener listener) {
        this.splashAd = splashAd;
        this.listener = listener;
    }

    /**
     * Does nothing until code 40009 has stored a callback; each notify method sends its own code
     * with no ValueSet and Void.class.
     */
    public void notifyCallback60004() {
        if (callback != null) {
            callback.call(60004, null, Void.class);
        }
    }

    public void notifyCallback60009() {
        if (callback != null) {
            callback.call(60009, null, Void.class);
        }
    }

    public void notifyCallback60013() {
        if (callback != null) {
            callback.call(60013, null, Void.class);
        }
    }

    public void notifyCallback60014() {
        if (callback != null) {
            callback.call(60014, null, Void.class);
        }
    }

    public void notifyCallback60015() {
        if (callback != null) {
            callback.call(60015, null, Void.class);
        }
    }

    public final Map<String, Object> getExtraInfo() {
        return splashAd != null ? splashAd.getExtraInfo() : null;
    }

    public final void sendWinNotification(int ecpm) {
        if (splashAd != null) {
            splashAd.sendWinNotification(ecpm);
        }
    }

    /**
     * A loss is sent only when the map holds a MediationConstant.BiddingLossReason under
     * "bidding_lose_reason"; a missing key or a value of another type sends nothing.
     */
    public final void sendLossNotification(Map<String, Object> map) {
        if (map != null && splashAd != null) {
            Object lossReason = map.get("bidding_lose_reason");
            if (lossReason instanceof MediationConstant.BiddingLossReason) {
                int lossStatus = BiddingLossReasonMapper.toLossReasonCode((MediationConstant.BiddingLossReason) lossReason);
                splashAd.sendLossNotification(0, lossStatus, null);
            }
        }
    }

    /**
     * Clearing splashAd makes every later request use its fallback. Nulling the listener after
     * release() means a second destroy() skips the release.
     */
    public final void destroy() {
        splashAd = null;
        SplashAdListener l = listener;
        if (l != null) {
            l.release();
            listener = null;
        }
    }

    /**
     * Value-returning codes return early. Action codes and unknown codes fall through to null.
     */
    @Override
    public <T> T call(int method, com.bykv.vk.openvk.api.proto.ValueSet valueSet, Class<T> tClass) {
        if (method == 40003) {
            // For example, a getECPM request after destroy returns Integer -1 rather than failing.
            int ecpm = splashAd != null ? splashAd.getECPM() : -1;
            AdLogger.log("getECPM ecpm = " + ecpm);
            return (T) Integer.valueOf(ecpm);
        } else if (method == 40004) {
            String uDid = splashAd != null ? splashAd.getECPMLevel() : "";
            AdLogger.log("getECPMLevel level = " + uDid);
            return (T) uDid;
        } else if (method == 40008) {
            // The container is read from key 50013. If it is absent or the ad is destroyed,
            // nothing is shown.
            ViewGroup viewGroup = valueSet.objectValue(50013, ViewGroup.class);
            if (splashAd != null && viewGroup != null) {
                AdLogger.log("showAD  viewGroup  = " + viewGroup);
                splashAd.showAd(viewGroup);
            }
        } else if (method == 40029) {
            ViewGroup viewGroup = valueSet.objectValue(50013, ViewGroup.class);
            if (splashAd != null && viewGroup != null) {
                AdLogger.log("showAD  viewGroup  = " + viewGroup);
                splashAd.showFullScreenAd(viewGroup);
            }
        } else if (method == 40009) {
            // Replaces any previously stored callback, so notifications go only to the latest one.
            callback = valueSet.objectValue(50009, Bridge.class);
        } else if (method == 40010) {
            Boolean flag = splashAd != null ? splashAd.isValid() : false;
            AdLogger.log("isValid  flag  = " + flag);
            return (T) flag;
        } else if (method == 40011) {
            AdLogger.log("onDestroy");
            destroy();
        } else if (method == 40012) {
            // True only once destroy() has nulled splashAd, via code 40011 or a direct call.
            Boolean flag = false;
            if (splashAd == null) {
                flag = true;
            }
            AdLogger.log("hasDestroy  flag  = " + flag);
            return (T) flag;
        } else if (method == 40013) {
            int ecpm = valueSet.intValue(50007);
            AdLogger.log("sendWinNotification  ecpm  = " + ecpm);
            sendWinNotification(ecpm);
        } else if (method == 40014) {
            // The raw map is passed on unchecked; sendLossNotification handles a null map by doing
            // nothing.
            Map map = valueSet.objectValue(50010, Map.class);
            AdLogger.log("sendLossNotification  map  = " + map);
            sendLossNotification(map);
        } else if (method == 40015) {
            Map map = getExtraInfo();
            AdLogger.log("getExtraInfo  map  = " + map);
            return (T) map;
        }
        return null;
    }

    /**
     * Always returns null, so this bridge exposes no values of its own.
     */
    @Override
    public com.bykv.vk.openvk.api.proto.ValueSet values() {
        return null;
    }
}
