/*
 * Calls MediationShakeViewListener.onDismissed when code 270012 arrives, which is the code
 * DismissCaller sends. Any other code, or a null listener, does nothing, and call always returns
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;

public class ShakeBridge implements Bridge {

    private final MediationShakeViewListener listener;
    private ValueSet valueSet;

    public ShakeBridge(MediationShakeViewListener listener) {
        this.listener = listener;
        valueSet = ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> tClass) {
        if (listener == null) {
            return null;
        }

        // Only the code is checked; the argument set and tClass are never read.
        if (type == 270012) {
            listener.onDismissed();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
