package com.bytedance.sdk.openadsdk.mediation.init.dq.dq.dq;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public class ox {
    public static final ValueSet dq(MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        // A null segment yields null.
        OooO00o builder = OooO00o.OooO0O0();
        if (mediationConfigUserInfoForSegment == null) {
            return null;
        }
        // Fields are read once here, unlike the config getters. The age goes in as an int, the
        // other fields as strings and the custom map as an object.
        builder.OooO(265007, mediationConfigUserInfoForSegment.getCustomInfos());
        builder.OooOO0(265001, mediationConfigUserInfoForSegment.getUserId());
        builder.OooOO0(265002, mediationConfigUserInfoForSegment.getChannel());
        builder.OooOO0(265003, mediationConfigUserInfoForSegment.getSubChannel());
        builder.OooO0o(265004, mediationConfigUserInfoForSegment.getAge());
        builder.OooOO0(265005, mediationConfigUserInfoForSegment.getGender());
        builder.OooOO0(265006, mediationConfigUserInfoForSegment.getUserValueGroup());
        return builder.OooO00o();
    }
}
