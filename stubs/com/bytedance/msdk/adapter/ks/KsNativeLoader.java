package com.bytedance.msdk.adapter.ks;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.ksads.KsNativeAdRequest;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/* Plain stand-in for the GroMore Kuaishou adapter's native loader (vendor, not in the tree): the class a mediation config names; it loads the slot through KsNativeAdRequest. */
public class KsNativeLoader extends MediationAdLoaderImpl {
    @Override
    protected void loadAd(Context context, MediationAdSlotValueSet slot) {
        new KsNativeAdRequest().load(context, slot, this);
    }
}
