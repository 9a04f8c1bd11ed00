package com.bytedance.sdk.openadsdk.mediation.init.dq.d.dq;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.List;

// Reads privacy config values from a value set.
public class d {
    public final ValueSet dq;

    /**
     * A null set falls back to ValueSetBuilder.EMPTY_VALUE_SET. The keys match those written by the privacy config
     * builder.
     */
    public d(ValueSet valueSet) {
        this.dq = valueSet != null ? valueSet : ValueSetBuilder.EMPTY_VALUE_SET;
    }


    /**
     * Key 262115 is filled from getCustomDevImeis, and 262114 from getCustomAppList.
     */
    public List<String> d() {
        return this.dq.objectValue(262115, List.class);
    }

    public List<String> dq() {
        return this.dq.objectValue(262114, List.class);
    }

    public boolean ox() {
        return this.dq.booleanValue(262116);
    }

    public boolean p() {
        return this.dq.booleanValue(262117);
    }

    public boolean s() {
        return this.dq.booleanValue(262118);
    }
}
