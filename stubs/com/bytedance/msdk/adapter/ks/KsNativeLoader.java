package com.bytedance.msdk.adapter.ks;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

/* Plain stand-in for the GroMore Kuaishou adapter's native loader (vendor, not in the tree). */
public abstract class KsNativeLoader extends MediationAdLoaderImpl {
}
