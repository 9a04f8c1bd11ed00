/*
 * Reads ad-result fields from one ValueSet by fixed numeric keys in the 2610xx range. Nested
 * entries are rewrapped on read: key 261012 becomes an AdBidInfo and key 261016 becomes a dq, and
 * both getters return null when their key holds no ValueSet. A null set at construction is
 * replaced by ValueSetBuilder.DEFAULT_VALUE_SET.
 */
package com.bytedance.sdk.openadsdk.valueset.ad;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.dq.d.dq.dq;

import java.util.Map;

public class AdResult {
    public final ValueSet values;

    public AdResult(ValueSet valueSet) {
        this.values = valueSet == null ? ValueSetBuilder.DEFAULT_VALUE_SET : valueSet;
    }

    public String getSubTitle() {
        return this.values.objectValue(261002, String.class);
    }

    public String getTitle() {
        return this.values.objectValue(261001, String.class);
    }

    public Map<String, Object> getExtras() {
        // Read with raw Map.class, so the key and value types are not checked at this point.
        return this.values.objectValue(261018, Map.class);
    }

    public boolean isClickable() {
        return this.values.booleanValue(261008);
    }

    public int getStatusCode() {
        return this.values.intValue(261013);
    }

    public int getPosition() {
        return this.values.intValue(261006);
    }

    public boolean isCacheHit() {
        return this.values.booleanValue(261017);
    }

    public int[] getSizes() {
        return this.values.objectValue(261009, int[].class);
    }

    public boolean isVisible() {
        return this.values.booleanValue(261007);
    }

    public int getErrorCode() {
        return this.values.intValue(261014);
    }

    public AdBidInfo getBidInfo() {
        // Wraps the nested set so callers get the AdBidInfo getters, e.g. getBidInfo().getPrice()
        // reaches the price two levels down.
        ValueSet valueSet = this.values.objectValue(261012, ValueSet.class);
        return valueSet != null ? new AdBidInfo(valueSet) : null;
    }

    public boolean isCompleted() {
        return this.values.booleanValue(261011);
    }

    public boolean isValid() {
        return this.values.booleanValue(261003);
    }

    public String getIconUrl() {
        return this.values.objectValue(261004, String.class);
    }

    public dq getMediationInfo() {
        ValueSet valueSet = this.values.objectValue(261016, ValueSet.class);
        if (valueSet != null) {
            return new dq(valueSet);
        }
        return null;
    }

    public String getDescription() {
        return this.values.objectValue(261005, String.class);
    }
}
