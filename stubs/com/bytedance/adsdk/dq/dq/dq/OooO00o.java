package com.bytedance.adsdk.dq.dq.dq;

import com.bytedance.sdk.commonsdk.biz.proguard.provider.BufferProvider;

/** Stand-in for the ad SDK's byte-buffer frame decoder (vendor library absent): see kk. */
public class OooO00o extends kk<Object, Object> {
    public OooO00o(BufferProvider provider, kk.OooOOOO listener) {
    }
}
