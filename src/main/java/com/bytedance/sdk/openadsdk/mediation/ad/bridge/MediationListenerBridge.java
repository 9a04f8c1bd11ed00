/*
 * Receives two commands over a Bridge for an interaction view. Code 270033 installs an event
 * callback built from the Bridge at key 0, wrapped in a DislikeCaller. Code 270032 calls
 * release(). Both of these, and any other code, return null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.DislikeCaller;

public abstract class MediationListenerBridge implements Bridge {

    private ValueSet valueSet;

    public abstract void setEventCallback(DislikeCaller caller);

    public abstract void release();

    @Override
    public ValueSet values() {
        // An empty value set is built once on the first call and reused.
        return valueSet != null ? valueSet : (valueSet = createCallbackValues());
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        switch (type) {
            case 270033:
                setEventCallback(new DislikeCaller(args.objectValue(0, Bridge.class)));
                break;
            case 270032:
                release();
                break;
        }
        return null;
    }

    private ValueSet createCallbackValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }
}
