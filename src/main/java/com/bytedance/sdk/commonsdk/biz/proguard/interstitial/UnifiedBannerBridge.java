/*
 * Adapts a banner view to the Bridge call protocol: the mediation layer invokes call with numeric
 * method ids to check validity, read price or extra info, report bidding wins and losses, or
 * destroy the view, and each id goes to a helper that checks the banner for null first. Events
 * flow back through a second Bridge, which stays null until call receives id 40009 carrying it
 * under key 50009; until then every notification is dropped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interstitial;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.gdtnative.BiddingLossReasonMapper;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

/**
 * Exposes a {@link UnifiedBannerView} to the mediation layer through the {@link Bridge} protocol.
 */
public class UnifiedBannerBridge implements Bridge {
    /**
     * Set only by call with id 40009; each notify method does nothing while this is null.
     */
    public Bridge bridge;
    public UnifiedBannerView bannerView;

    public UnifiedBannerBridge(UnifiedBannerView bannerView) {
        this.bannerView = bannerView;
    }

    public void notifyLoaded() {
        if (bridge != null) {
            bridge.call(60009, null, Void.class);
        }
    }

    public final void sendWinNotification(int ecpm) {
        if (bannerView != null) {
            bannerView.sendWinNotification(ecpm);
        }
    }

    public final void sendLossNotification(Map<String, Object> lossInfo) {
        if (lossInfo == null || bannerView == null) {
            return;
        }
        // Only a BiddingLossReason under this key produces a loss report; a missing key or a value
        // of another type sends nothing.
        Object object = lossInfo.get("bidding_lose_reason");
        if (object instanceof MediationConstant.BiddingLossReason) {
            int gmErrorCode = BiddingLossReasonMapper.toLossReasonCode((MediationConstant.BiddingLossReason) object);
            // The first argument is always 0 and the third always null; only the mapped reason
            // code varies.
            bannerView.sendLossNotification(0, gmErrorCode, null);
        }
    }

    public void notifyClicked() {
        if (bridge != null) {
            bridge.call(60004, null, Void.class);
        }
    }

    public void notifyClosed() {
        if (bridge != null) {
            bridge.call(60012, null, Void.class);
        }
    }

    public void notifyExposed() {
        if (bridge != null) {
            bridge.call(60006, null, Void.class);
        }
    }

    public final void destroyView() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    public final Map<String, Object> getExtraInfo() {
        if (bannerView != null) {
            return bannerView.getExtraInfo();
        }
        // call passes this null straight back to the caller for id 40015.
        return null;
    }

    // Dispatches mediation requests by method id; unknown ids return null.
    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> aClass) {
        Object object = null;
        if (method == 40035) {
            object = bannerView;
        } else if (method == 40010) {
            boolean isValid = false;
            if (bannerView != null) {
                isValid = bannerView.isValid();
            }
            AdLogger.log("isValid  flag  = " + isValid);
            object = isValid;
        } else if (method == 40011) {
            AdLogger.log("onDestroy");
            this.destroyView();
        } else if (method == 40013) {
            // valueSet is read without a null check, so ids 40013, 40014 and 40009 need a non-null
            // ValueSet.
            int ecpm = valueSet.intValue(50007);
            AdLogger.log("sendWinNotification  ecpm  = " + ecpm);
            this.sendWinNotification(ecpm);
        } else if (method == 40014) {
            Map<String, Object> lossInfo = valueSet.objectValue(50010, Map.class);
            AdLogger.log("sendLossNotification  map  = " + lossInfo);
            this.sendLossNotification(lossInfo);
        } else if (method == 40009) {
            bridge = valueSet.objectValue(50009, Bridge.class);
        } else if (method == 40015) {
            Map<String, Object> extraInfo = this.getExtraInfo();
            AdLogger.log("getExtraInfo  map  = " + extraInfo);
            object = extraInfo;
        } else if (method == 40003) {
            // Without a banner the result is -1 here, and the empty string for id 40004.
            int ecpm = -1;
            if (bannerView != null) {
                ecpm = bannerView.getECPM();
            }
            AdLogger.log("getECPM ecpm = " + ecpm);
            object = ecpm;
        } else if (method == 40004) {
            String level = "";
            if (bannerView != null) {
                level = bannerView.getECPMLevel();
            }
            AdLogger.log("getECPMLevel level = " + level);
            object = level;
        }
        // Unchecked cast: the caller's class must match the stored type, for example Boolean for
        // 40010 and Integer for 40003. Ids 40011, 40013, 40014 and 40009 return null.
        return (T) object;
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no values; all data goes through call.
        return null;
    }
}
