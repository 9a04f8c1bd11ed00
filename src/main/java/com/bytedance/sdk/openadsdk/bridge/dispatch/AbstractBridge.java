/*
 * Handles four shared codes, 210101 to 210104, by routing them to the abstract volume,
 * volume-event, duration and listener-config setters. DislikeBridge, FullScreenBridge,
 * InterstitialBridge and ViewSourceBridge handle their own codes first and then pass through this
 * call(). Those classes also build their values() on top of the empty set cached here.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch2.ConfigBridge;

public abstract class AbstractBridge implements Bridge {

    /**
     * Built by values() on the first request and reused after that.
     */
    private ValueSet valueSetCache;

    public abstract void setDuration(Double duration);

    public abstract void setVolume(Double status);

    public abstract void setListenerConfig(ConfigBridge sender);

    public abstract void setVolumeEvent(Double volume, String code, String status);

    /**
     * An empty set, which subclasses extend through ValueSetBuilder.from(super.values()).
     */
    private ValueSet buildValueSet() {
        ValueSet valueSet = ValueSetBuilder.create()
                .build();
        return valueSet;
    }

    @Override
    public <T> T call(int methodName, ValueSet valueSet, Class<T> type) {
        // Codes outside these four skip the switch and return null. The handled codes are void
        // commands and return null too. For these four codes the value set must be non-null,
        // because each case reads from it.
        switch (methodName) {
            case 210101:
                setVolume(valueSet.doubleValue(0));
                break;
            case 210102:
                setVolumeEvent(valueSet.doubleValue(0), valueSet.objectValue(1, String.class), valueSet.objectValue(2, String.class));
                break;
            case 210103:
                setDuration(valueSet.doubleValue(0));
                break;
            case 210104:
                setListenerConfig(new ConfigBridge(valueSet.objectValue(0, Bridge.class)));
                break;
        }
        return null;
    }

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
