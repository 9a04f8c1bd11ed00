/*
 * Flattens an AdSlot into a ValueSet keyed by fixed integer codes, mostly in the 260000 range, for
 * passing across a Bridge. Most slot fields are copied into the builder when fromAdSlot runs.
 * Reward name, reward amount and icon-style support are instead wrapped in ValueGetters that call
 * the slot's getters each time get() is invoked. The mediation ad slot object is stored as is,
 * without conversion.
 */
package com.bytedance.sdk.openadsdk.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.AdSlot;

public class AdSlotParams {
    public static final ValueSet fromAdSlot(final AdSlot adSlot) {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        // A null slot returns null, so callers get no empty ValueSet to fall back on.
        if (adSlot == null) {
            return null;
        }
        builder.putString(260001, adSlot.getAdId());
        builder.putString(260002, adSlot.getCreativeId());
        builder.putString(260003, adSlot.getExt());
        builder.putString(260004, adSlot.getCodeId());
        builder.putBoolean(260005, adSlot.isAutoPlay());
        builder.putInt(260006, adSlot.getImgAcceptedWidth());
        builder.putInt(260007, adSlot.getImgAcceptedHeight());
        // Express view sizes are stored as floats and image sizes as ints, matching the types the
        // slot getters return.
        builder.putFloat(260008, adSlot.getExpressViewAcceptedWidth());
        builder.putFloat(260009, adSlot.getExpressViewAcceptedHeight());
        builder.putBoolean(260010, adSlot.isSupportDeepLink());
        builder.putBoolean(260011, adSlot.isSupportRenderConrol());
        builder.putInt(2600012, adSlot.getAdCount());
        builder.putString(260013, adSlot.getMediaExtra());
        builder.putString(260014, adSlot.getUserID());
        builder.putInt(260015, adSlot.getOrientation());
        builder.putInt(260016, adSlot.getNativeAdType());
        builder.putObject(260017, adSlot.getExternalABVid());
        builder.putInt(260018, adSlot.getAdloadSeq());
        builder.putString(260019, adSlot.getPrimeRit());
        builder.putInt(260020, adSlot.getAdType());
        builder.putString(260021, adSlot.getBidAdm());
        builder.putString(260022, adSlot.getUserData());
        builder.putObject(260023, adSlot.getAdLoadType());
        // The anonymous getter captures adSlot, so the reward name returned is whatever the slot
        // holds at get() time, not at build time.
        builder.putObject(260024, new ValueSet.ValueGetter() {
            public String rewardName() {
                return adSlot.getRewardName();
            }

            @Override
            public Object get() {
                return rewardName();
            }
        });
        builder.putObject(260025, new ValueSet.ValueGetter() {
            public Integer rewardAmount() {
                return adSlot.getRewardAmount();
            }

            @Override
            public Object get() {
                return rewardAmount();
            }
        });
        builder.putObject(260026, new ValueSet.ValueGetter() {
            public Boolean supportIconStyle() {
                return adSlot.isSupportIconStyle();
            }

            @Override
            public Object get() {
                return supportIconStyle();
            }
        });
        // Stored as the raw object, unlike AdConfigParams, which converts its mediation config
        // before storing it.
        builder.putObject(8260028, adSlot.getMediationAdSlot());
        return builder.build();
    }

}
