/*
 * Routes codes 240101 to 240105 to the subclass's open, adapter, message, close and readiness
 * methods. Only 240105 returns a value, the boxed result of isReady(); every other code, known or
 * not, returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.interaction.InteractionBridge;

public abstract class ToggleBridge implements Bridge {

    /**
     * Set on the first values() call and returned on every later call.
     */
    private ValueSet valueSetCache;

    private ValueSet buildValueSet() {
        // A ValueSetBuilder.create() set with nothing added, so values() carries no keys.
        ValueSet valueSet = ValueSetBuilder.create()
                .build();
        return valueSet;
    }

    @Override
    public <T> T call(int methodName, ValueSet valueSet, Class<T> type) {
        switch (methodName) {
            case 240101:
                open();
                break;
            // The Bridge at index 0 is wrapped in an InteractionBridge before the subclass sees
            // it; 240103 likewise reads a String at index 0.
            case 240102:
                setAdapter(new InteractionBridge(valueSet.objectValue(0, Bridge.class)));
                break;
            case 240103:
                setMessage(valueSet.objectValue(0, String.class));
                break;
            case 240104:
                close();
                break;
            case 240105:
                return (T) Boolean.class.cast(isReady());
        }
        return null;
    }

    public abstract void open();

    public abstract void setMessage(String msg);

    public abstract void setAdapter(InteractionBridge adapter);

    public abstract boolean isReady();

    public abstract void close();

    @Override
    public ValueSet values() {
        if (valueSetCache != null) {
            return valueSetCache;
        } else {
            valueSetCache = buildValueSet();
            return valueSetCache;
        }
    }
}
