package com.bytedance.sdk.openadsdk.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.AdSlot;

public class AdSlotParams {
    /**
     * Flattens an AdSlot into a ValueSet keyed by integer ids. It returns null, not an empty set,
     * when adSlot is null.
     */
    public static final ValueSet fromAdSlot(final AdSlot adSlot) {
        final OooO00o builder = OooO00o.OooO0O0();
        if (adSlot == null) {
            return null;
        }
        // Direct entries call the getter once, here, so later changes to adSlot are not reflected
        // in them.
        builder.OooOO0(260001, adSlot.getAdId());
        builder.OooOO0(260002, adSlot.getCreativeId());
        builder.OooOO0(260003, adSlot.getExt());
        builder.OooOO0(260004, adSlot.getCodeId());
        builder.OooOO0O(260005, adSlot.isAutoPlay());
        builder.OooO0o(260006, adSlot.getImgAcceptedWidth());
        builder.OooO0o(260007, adSlot.getImgAcceptedHeight());
        builder.OooO0o0(260008, adSlot.getExpressViewAcceptedWidth());
        builder.OooO0o0(260009, adSlot.getExpressViewAcceptedHeight());
        builder.OooOO0O(260010, adSlot.isSupportDeepLink());
        builder.OooOO0O(260011, adSlot.isSupportRenderConrol());
        builder.OooO0o(2600012, adSlot.getAdCount());
        builder.OooOO0(260013, adSlot.getMediaExtra());
        builder.OooOO0(260014, adSlot.getUserID());
        builder.OooO0o(260015, adSlot.getOrientation());
        builder.OooO0o(260016, adSlot.getNativeAdType());
        builder.OooO(260017, adSlot.getExternalABVid());
        builder.OooO0o(260018, adSlot.getAdloadSeq());
        builder.OooOO0(260019, adSlot.getPrimeRit());
        builder.OooO0o(260020, adSlot.getAdType());
        builder.OooOO0(260021, adSlot.getBidAdm());
        builder.OooOO0(260022, adSlot.getUserData());
        builder.OooO(260023, adSlot.getAdLoadType());
        // The next three entries wrap the getter in a ValueGetter, so the value is read from
        // adSlot each time get() runs, not when the entry is added.
        builder.OooO(260024, new ValueSet.ValueGetter() {
            public String rewardName() {
                return adSlot.getRewardName();
            }

            @Override
            public Object get() {
                return rewardName();
            }
        });
        builder.OooO(260025, new ValueSet.ValueGetter() {
            public Integer rewardAmount() {
                return adSlot.getRewardAmount();
            }

            @Override
            public Object get() {
                return rewardAmount();
            }
        });
        builder.OooO(260026, new ValueSet.ValueGetter() {
            public Boolean supportIconStyle() {
                return adSlot.isSupportIconStyle();
            }

            @Override
            public Object get() {
                return supportIconStyle();
            }
        });
        // The mediation slot is stored as returned, with no conversion to a ValueSet.
        builder.OooO(8260028, adSlot.getMediationAdSlot());
        return builder.OooO00o();
    }

}
