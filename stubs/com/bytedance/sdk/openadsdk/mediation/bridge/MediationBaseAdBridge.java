package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): only what the custom adapters call. */
public abstract class MediationBaseAdBridge implements Bridge {
    private double cpm;

    public MediationBaseAdBridge(MediationAdSlotValueSet slot, Bridge bridge) {
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void setLevelTag(String levelTag) {
    }

    public boolean hasDestroyed() {
        return false;
    }

    public MediationConstant.AdIsReadyStatus isReadyStatus() {
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void onDestroy() {
    }
}
