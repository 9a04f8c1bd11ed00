/*
 * Holds a bid's low and high price as doubles under keys 262001 and 262002 of a ValueSet, with a
 * builder writing the same keys; AdBidInfo stores and rewraps this set under its price key.
 */
package com.bytedance.sdk.openadsdk.valueset.ad;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class AdPrice {
    public final ValueSet values;

    public AdPrice(ValueSet valueSet) {
        // A null set becomes ValueSetBuilder.DEFAULT_VALUE_SET instead of leaving values null.
        this.values = valueSet == null ? ValueSetBuilder.DEFAULT_VALUE_SET : valueSet;
    }

    public double getPriceHigh() {
        return this.values.doubleValue(262002);
    }

    public double getPriceLow() {
        return this.values.doubleValue(262001);
    }

    public static class AdPriceBuilder {
        private final ValueSetBuilder editor = ValueSetBuilder.create();

        public AdPriceBuilder setPriceHigh(double d) {
            this.editor.putDouble(262002, d);
            return this;
        }

        public AdPriceBuilder setPriceLow(double d) {
            this.editor.putDouble(262001, d);
            return this;
        }

        public AdPrice build() {
            return new AdPrice(this.editor.build());
        }
    }
}
