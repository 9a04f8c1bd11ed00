/*
 * Packs a LocationProvider's latitude and longitude as doubles under keys 262001 and 262002. A
 * null provider yields null, which CustomControllerParams passes on as its location value.
 */
package com.bytedance.sdk.openadsdk.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.LocationProvider;

public class LocationParams {
    public static final ValueSet fromLocationProvider(final LocationProvider locationProvider) {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        if (locationProvider == null) {
            return null;
        }
        builder.putDouble(262001, locationProvider.getLatitude());
        builder.putDouble(262002, locationProvider.getLongitude());
        return builder.build();
    }
}
