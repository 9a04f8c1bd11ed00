package com.bytedance.sdk.commonsdk.biz.proguard.ksads;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

/** Missing from the tree (the Kuaishou adapter's self-render native ad); plain stand-in from its caller: it binds nothing. */
public class KsNativeAdBridge {
    public KsNativeAdBridge(Context context, KsNativeAd ad, MediationAdSlotValueSet slot, Bridge bridge, KsNativeLoader loader, boolean async) {
    }
}
