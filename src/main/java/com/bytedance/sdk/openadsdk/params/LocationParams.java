package com.bytedance.sdk.openadsdk.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.LocationProvider;

public class LocationParams {
    /**
     * Packs latitude and longitude under 262001 and 262002, and returns null for a null provider.
     */
    public static final ValueSet fromLocationProvider(final LocationProvider locationProvider) {
        final OooO00o builder = OooO00o.OooO0O0();
        if (locationProvider == null) {
            return null;
        }
        builder.OooO0Oo(262001, locationProvider.getLatitude());
        builder.OooO0Oo(262002, locationProvider.getLongitude());
        return builder.OooO00o();
    }
}
