/*
 * Exposes an IMediationPreloadRequestInfo as a Bridge that answers queries rather than receiving
 * events. Code 271045 returns the ad slot converted by AdSlotParams.fromAdSlot, 271044 returns the
 * ad type, and 271046 returns getPrimeRitList's list. PreloadInfoProxy issues these same three
 * codes from the other side. The args are never read, and a null info object or an unknown code
 * yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.params.AdSlotParams;

public class PreloadInfoBridge implements Bridge {

    private final IMediationPreloadRequestInfo preloadInfo;

    private ValueSet valueSet;

    public PreloadInfoBridge(IMediationPreloadRequestInfo preloadInfo){
        this.preloadInfo = preloadInfo;
        valueSet = ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if(preloadInfo == null){
            return null;
        }
        switch (type){
            case 271045:
                // The unchecked cast relies on the caller's returnType, and PreloadInfoProxy asks
                // for a ValueSet here.
                return (T) AdSlotParams.fromAdSlot(preloadInfo.getAdSlot());
            case 271044:
                // The int is boxed so the generic return can carry it, and the proxy unboxes it
                // again.
                return (T) Integer.valueOf(preloadInfo.getAdType());
            case 271046:
                return (T) preloadInfo.getPrimeRitList();
            default: break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
