package com.bytedance.msdk.adapter.gdt;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.gdtnative.GdtNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/* Plain stand-in for the GroMore GDT adapter's native loader (vendor, not in the tree): the class a mediation config names; it loads GDT self-render ads and answers with a GdtNativeAd for each. */
public class GdtNativeLoader extends MediationAdLoaderImpl implements NativeUnifiedAD.Listener {
    private Context context;

    @Override
    protected void loadAd(Context context, MediationAdSlotValueSet slot) {
        this.context = context;
        new NativeUnifiedAD(context, slot.getADNId(), this).loadData(Math.max(slot.getAdCount(), 1));
    }

    public void onADLoaded(List<NativeUnifiedADData> ads) {
        List<Bridge> bridges = new ArrayList<>();
        for (NativeUnifiedADData data : ads) {
            Bridge bridge = getGMBridge();
            new GdtNativeAd(context, this, bridge, data, null, null, false);
            bridges.add(bridge);
        }
        notifyAdSuccess(bridges);
    }

    public void onNoAD(AdError error) {
        notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
