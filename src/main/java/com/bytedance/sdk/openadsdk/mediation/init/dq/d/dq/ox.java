package com.bytedance.sdk.openadsdk.mediation.init.dq.d.dq;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

// Reads user segment values from a value set.
public class ox {
    public final ValueSet dq;

    /**
     * A null set falls back to ValueSetBuilder.EMPTY_VALUE_SET. Keys 265001 to 265007 match the segment builder,
     * and 265004 is the age read as an int.
     */
    public ox(ValueSet valueSet) {
        this.dq = valueSet != null ? valueSet : ValueSetBuilder.EMPTY_VALUE_SET;
    }


    public String d() {
        return this.dq.objectValue(265001, String.class);
    }

    /**
     * The map is cast unchecked, so a non-String value fails only where that entry is used.
     */
    public Map<String, String> dq() {
        return this.dq.objectValue(265007, Map.class);
    }

    public String iw() {
        return this.dq.objectValue(265005, String.class);
    }

    public String mn() {
        return this.dq.objectValue(265006, String.class);
    }

    public String ox() {
        return this.dq.objectValue(265002, String.class);
    }

    public String p() {
        return this.dq.objectValue(265003, String.class);
    }

    public int s() {
        return this.dq.intValue(265004);
    }
}
