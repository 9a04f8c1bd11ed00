/*
 * Wraps a ValueSet as a read-only view of bid data, reading each field from a fixed numeric key in
 * the 2621xx range, and pairs it with a builder that writes to the same keys. Nested entries are
 * stored as ValueSets and rewrapped on read: the price as AdPrice and key 262113 as d. The builder
 * is the write path, and the view itself holds only one final ValueSet and no other state.
 */
package com.bytedance.sdk.openadsdk.valueset.ad;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.dq.d.dq.d;

import java.util.Map;

public class AdBidInfo {
    public final ValueSet values;

    /**
     * A null input becomes ValueSetBuilder.DEFAULT_VALUE_SET rather than leaving values null, so
     * the getters below dereference that default instead.
     */
    public AdBidInfo(ValueSet valueSet) {
        this.values = valueSet == null ? ValueSetBuilder.DEFAULT_VALUE_SET : valueSet;
    }

    public boolean isFallback() {
        return this.values.booleanValue(262103);
    }

    public boolean isWinner() {
        return this.values.booleanValue(262101);
    }

    public AdPrice getPrice() {
        // Returns null when key 262102 holds no ValueSet, instead of wrapping it, because the
        // AdPrice constructor would otherwise substitute the default set and hide the absence.
        ValueSet valueSet = this.values.objectValue(262102, ValueSet.class);
        return valueSet != null ? new AdPrice(valueSet) : null;
    }

    public String getRequestId() {
        return this.values.objectValue(262112, String.class);
    }

    public boolean isReported() {
        return this.values.booleanValue(262110);
    }

    public String getBidId() {
        return this.values.objectValue(262105, String.class);
    }

    public boolean isExpired() {
        return this.values.booleanValue(262111);
    }

    public Map<String, Object> getExtras() {
        // Read with raw Map.class, so the key and value types are not checked at this point.
        return this.values.objectValue(262119, Map.class);
    }

    public String getToken() {
        return this.values.objectValue(262109, String.class);
    }

    public String getCurrency() {
        return this.values.objectValue(262107, String.class);
    }

    public boolean isBiddable() {
        return this.values.booleanValue(262104);
    }

    public boolean isCharged() {
        return this.values.booleanValue(262106);
    }

    public d getMediationBid() {
        ValueSet valueSet = this.values.objectValue(262113, ValueSet.class);
        return valueSet != null ? new d(valueSet) : null;
    }

    public boolean isTimeout() {
        return this.values.booleanValue(262108);
    }

    /**
     * Each setter writes one key and returns this for chaining. The keys match the getters
     * exactly, e.g. setWinner(true) stores true under 262101, which isWinner then reads back.
     * build wraps the editor's output in a new AdBidInfo.
     */
    public static class AdBidInfoBuilder {
        private final ValueSetBuilder editor = ValueSetBuilder.create();

        public AdBidInfoBuilder setFallback(boolean z) {
            this.editor.putBoolean(262103, z);
            return this;
        }

        public AdBidInfoBuilder setWinner(boolean z) {
            this.editor.putBoolean(262101, z);
            return this;
        }

        public AdBidInfoBuilder setReported(boolean z) {
            this.editor.putBoolean(262110, z);
            return this;
        }

        public AdBidInfoBuilder setExpired(boolean z) {
            this.editor.putBoolean(262111, z);
            return this;
        }

        public AdBidInfoBuilder setBiddable(boolean z) {
            this.editor.putBoolean(262104, z);
            return this;
        }

        public AdBidInfoBuilder setCharged(boolean z) {
            this.editor.putBoolean(262106, z);
            return this;
        }

        public AdBidInfoBuilder setTimeout(boolean z) {
            this.editor.putBoolean(262108, z);
            return this;
        }

        public AdBidInfoBuilder setCurrency(String str) {
            this.editor.putString(262107, str);
            return this;
        }

        public AdBidInfoBuilder setPrice(AdPrice adPrice) {
            // Stores the AdPrice's inner ValueSet rather than the wrapper, because getPrice reads
            // key 262102 back as a ValueSet and rewraps it; a null price is written as null.
            this.editor.putObject(262102, adPrice != null ? adPrice.values : null);
            return this;
        }

        public AdBidInfoBuilder setToken(String str) {
            this.editor.putString(262109, str);
            return this;
        }

        public AdBidInfoBuilder setRequestId(String str) {
            this.editor.putString(262112, str);
            return this;
        }

        public AdBidInfoBuilder setBidId(String str) {
            this.editor.putString(262105, str);
            return this;
        }

        public AdBidInfo build() {
            return new AdBidInfo(this.editor.build());
        }
    }
}
