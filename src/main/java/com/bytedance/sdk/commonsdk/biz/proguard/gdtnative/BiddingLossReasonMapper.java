package com.bytedance.sdk.commonsdk.biz.proguard.gdtnative;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

/** Missing from the tree; written from its callers (the GDT bridges): a mediation loss reason as GDT's loss code. */
public class BiddingLossReasonMapper {
    public static int toLossReasonCode(MediationConstant.BiddingLossReason reason) {
        switch (reason) {
            case LOW_PRICE:
                return 1;
            case NO_AD:
                return 2;
            default:
                return 10001;
        }
    }
}
