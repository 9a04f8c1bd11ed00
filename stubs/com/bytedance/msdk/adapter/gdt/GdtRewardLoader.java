package com.bytedance.msdk.adapter.gdt;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

/* Plain stand-in for the GroMore GDT adapter's reward loader (vendor, not in the tree): no bidding, nothing delivered. */
public abstract class GdtRewardLoader extends MediationAdLoaderImpl {
    public boolean isClientBidding() {
        return false;
    }

    public boolean isMultiBidding() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    public String getAdnId() {
        return null;
    }

    public String getAdm() {
        return null;
    }

    public void notifyAdSuccess(Bridge ad, Bridge bridge) {
    }

    public void notifyAdCache(Bridge bridge, int code, String msg) {
    }
}
