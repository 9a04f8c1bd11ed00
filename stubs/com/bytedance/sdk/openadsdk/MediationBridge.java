/*
 * Plain stand-in for the ad platform SDK's mediation service (a vendor service that can't be had
 * here): the bridge the layer's mediation manager (mediation.dq.dq.dq.d) calls. It has no other
 * networks, no install dialogs and no cache to warm, since every request fills at once.
 */
package com.bytedance.sdk.openadsdk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.HashMap;

final class MediationBridge implements Bridge {
    static final MediationBridge INSTANCE = new MediationBridge();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T call(int code, ValueSet args, Class<T> type) {
        switch (code) {
            case 270020: // showOpenOrInstallAppDialog: no app waits to be opened or installed
                return (T) Integer.valueOf(0);
            case 270024: // getMediationExtraInfo
                return (T) new HashMap<String, Object>();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUE_SET;
    }
}
