/*
 * Gives typed access to a config value set, where each accessor reads one fixed key as a String,
 * boolean, Map, JSONObject or nested segment reader.
 */
package com.bytedance.sdk.openadsdk.mediation.init.dq.d.dq;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

import org.json.JSONObject;

// Reads mediation config values from a value set.
public class dq {
    /**
     * Every accessor reads from this one set.
     */
    public final ValueSet dq;

    /**
     * A null set falls back to ValueSetBuilder.EMPTY_VALUE_SET. Keys 264101 to 264111 match those the config
     * builder writes.
     */
    public dq(ValueSet valueSet) {
        this.dq = valueSet != null ? valueSet : ValueSetBuilder.EMPTY_VALUE_SET;
    }

    public boolean d() {
        return this.dq.booleanValue(264102);
    }

    public String dq() {
        return this.dq.objectValue(264101, String.class);
    }

    public boolean ia() {
        return this.dq.booleanValue(264108);
    }

    public JSONObject iw() {
        return this.dq.objectValue(264106, JSONObject.class);
    }

    public boolean kk() {
        return this.dq.booleanValue(264109);
    }

    public String mn() {
        return this.dq.objectValue(264107, String.class);
    }

    public String no() {
        return this.dq.objectValue(264111, String.class);
    }

    public boolean o() {
        return this.dq.booleanValue(264110);
    }

    /**
     * Key 264103 holds a nested segment value set. When it is absent, this returns null instead of
     * an ox wrapping the empty set, so callers must check for null before reading segment fields.
     */
    public ox ox() {
        ValueSet valueSet = this.dq.objectValue(264103, ValueSet.class);
        if (valueSet != null) {
            return new ox(valueSet);
        }
        return null;
    }

    public Map<String, Object> p() {
        // The Map is returned as stored; no copy is made here.
        return this.dq.objectValue(264104, Map.class);
    }

    public boolean s() {
        return this.dq.booleanValue(264105);
    }
}
