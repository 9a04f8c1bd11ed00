/*
 * Exposes an IMediationAdSlot to the other side of the Bridge protocol, where call looks up the
 * requested setting by code and returns it. Only the type argument matters; values and tClass are
 * never read. values() returns the default ValueSet assigned in the constructor. Codes 266001 to
 * 266012 return the slot's plain settings. Codes 266101 to 266104 return its nested objects and
 * reward data.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

public class AdSlotBridge implements Bridge {

    private final IMediationAdSlot slot;

    private ValueSet valueSet;

    public AdSlotBridge(IMediationAdSlot slot) {
        this.slot = slot;
        this.valueSet = ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    /**
     * Returns null when slot is null or when the code matches none of the sixteen cases, so a
     * caller must expect null for any code.
     */
    @Override
    public <T> T call(int type, ValueSet values, Class<T> tClass) {
        if (slot == null) {
            return null;
        }

        switch (type) {

            case 266001:
                // Boolean.class.cast only boxes the primitive. The cast to T is unchecked, so a
                // caller that asks for a mismatched type gets a ClassCastException at its own
                // assignment, not here.
                return (T) Boolean.class.cast(slot.isSplashShakeButton());
            case 266002:
                return (T) Boolean.class.cast(slot.isSplashPreLoad());
            case 266003:
                return (T) Boolean.class.cast(slot.isMuted());
            case 266004:
                return (T) Float.class.cast(slot.getVolume());
            case 266005:
                return (T) Boolean.class.cast(slot.isUseSurfaceView());
            case 266006:
                return (T) slot.getExtraObject();
            case 266007:
                return (T) Boolean.class.cast(slot.isBidNotify());
            case 266008:
                return (T) slot.getScenarioId();
            case 266009:
                return (T) Boolean.class.cast(slot.isAllowShowCloseBtn());
            case 266010:
                return (T) Float.class.cast(slot.getShakeViewWidth());
            case 266011:
                return (T) Float.class.cast(slot.getShakeViewHeight());
            case 266012:
                return (T) slot.getWxAppId();

            case 266101:
                // The listener here and the request info below are returned as the objects
                // themselves, not wrapped in NativeBannerBridge or SplashInfoBridge.
                return (T) slot.getMediationNativeToBannerListener();
            case 266102:
                return (T) slot.getMediationSplashRequestInfo();
            case 266103:
                return (T) slot.getRewardName();
            case 266104:
                return (T) Integer.class.cast(slot.getRewardAmount());
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
