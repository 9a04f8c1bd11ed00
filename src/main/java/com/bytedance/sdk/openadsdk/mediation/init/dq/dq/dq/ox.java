/*
 * Copies a segment object's fields into a value set at once, with no getters, giving the snapshot
 * stored as the nested 264103 entry of the config set.
 */
package com.bytedance.sdk.openadsdk.mediation.init.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public class ox {
    public static final ValueSet dq(MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // Null input returns null; the config builder only calls this for a non-null segment.
        if (mediationConfigUserInfoForSegment == null) {
            return null;
        }
        builder.putObject(265007, mediationConfigUserInfoForSegment.getCustomInfos());
        builder.putString(265001, mediationConfigUserInfoForSegment.getUserId());
        builder.putString(265002, mediationConfigUserInfoForSegment.getChannel());
        builder.putString(265003, mediationConfigUserInfoForSegment.getSubChannel());
        // Age is the one int entry, stored with putInt and read back by the segment reader's s()
        // through intValue.
        builder.putInt(265004, mediationConfigUserInfoForSegment.getAge());
        builder.putString(265005, mediationConfigUserInfoForSegment.getGender());
        builder.putString(265006, mediationConfigUserInfoForSegment.getUserValueGroup());
        return builder.build();
    }
}
