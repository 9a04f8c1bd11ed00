package com.bytedance.msdk.adapter.gdt;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.gdtnative.GdtRewardAdapter;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/* Plain stand-in for the GroMore GDT adapter's reward loader (vendor, not in the tree): the class a mediation config names; it loads the slot through GdtRewardAdapter. No bidding. */
public class GdtRewardLoader extends MediationAdLoaderImpl {
    private MediationAdSlotValueSet slot;

    @Override
    protected void loadAd(Context context, MediationAdSlotValueSet slot) {
        this.slot = slot;
        new GdtRewardAdapter(slot, getGMBridge(), this).load(context);
    }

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
        return slot.getADNId();
    }

    public String getAdm() {
        return null;
    }

    public void notifyAdCache(Bridge bridge, int code, String msg) {
    }
}
