/*
 * Packs a configuration report into a two-slot value set and sends it through a bridge under
 * method id 100101; a null bridge is swapped for ValueSetBuilder.DEFAULT_BRIDGE at construction.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

/**
 * Forwards configuration calls to the bridge, identified by a numeric method id.
 */
public class ConfigBridge {
    private final Bridge bridge;

    public ConfigBridge(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    /**
     * Slot 0 holds i and slot 1 holds map; the call's result is discarded.
     */
    public void reportConfig(int i, Map map) {
        ValueSetBuilder params = ValueSetBuilder.withCapacity(2);
        params.putInt(0, i);
        params.putObject(1, map);
        this.bridge.call(100101, params.build(), Void.class);
    }
}
