package com.bytedance.sdk.commonsdk.biz.proguard.oaid;

import android.content.Context;

/** Picks the oaid source of this device; none is known here, so there is none. */
public final class OaidProviders {
    public static OaidProvider getProvider(Context context) {
        return null;
    }
}
