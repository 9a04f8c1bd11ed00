/*
 * Static helpers for the adapters. toLossReasonCode turns a mediation loss reason into an integer
 * code, isBidding answers false for every loader and slot, and toViewBinder returns a new
 * MediationViewBinder for any bridge.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gdtnative;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.util.Map;

/** Missing from the tree; written from its callers (the GDT bridges and adapters): a mediation loss reason as GDT's loss code; plain otherwise (no bidding, extras not kept, an empty view binder). */
public class BiddingLossReasonMapper {
    public static int toLossReasonCode(MediationConstant.BiddingLossReason reason) {
        // LOW_PRICE gives 1, NO_AD gives 2 and every other reason gives 10001; a null reason
        // throws NullPointerException at the switch.
        switch (reason) {
            case LOW_PRICE:
                return 1;
            case NO_AD:
                return 2;
            default:
                return 10001;
        }
    }

    public static boolean isBidding(GdtRewardLoader loader, MediationAdSlotValueSet slot) {
        return false;
    }

    public static void saveExtras(Map<String, Object> extras) {
    }

    public static MediationViewBinder toViewBinder(Bridge bridge) {
        return new MediationViewBinder();
    }
}
