/*
 * Sends playback events through a bridge, each as a value set of positional slots under its own
 * method id from 221101 to 221106. A null bridge is swapped for ValueSetBuilder.DEFAULT_BRIDGE at
 * construction. Every call asks for Void.class and drops the result. The methods are independent
 * of each other, and the code imposes no order between them.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Forwards event calls to the bridge, each identified by a numeric method id.
 */
public class EventBridge {
    private final Bridge bridge;

    public EventBridge(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    /**
     * Progress, end and error share one layout: longs j and j2 in slots 0 and 1, and strings str
     * and str2 in slots 2 and 3. Only the method id (221103, 221104 or 221102) tells them apart,
     * so swapping an id redirects the event.
     */
    public void reportPlayProgress(long j, long j2, String str, String str2) {
        ValueSetBuilder params = ValueSetBuilder.withCapacity(4);
        params.putLong(0, j);
        params.putLong(1, j2);
        params.putString(2, str);
        params.putString(3, str2);
        this.bridge.call(221103, params.build(), Void.class);
    }

    public void reportPlayStart() {
        // Sends an empty value set, since a capacity of 0 leaves no slots to fill.
        this.bridge.call(221101, ValueSetBuilder.withCapacity(0).build(), Void.class);
    }

    public void reportPlayEnd(long j, long j2, String str, String str2) {
        ValueSetBuilder params = ValueSetBuilder.withCapacity(4);
        params.putLong(0, j);
        params.putLong(1, j2);
        params.putString(2, str);
        params.putString(3, str2);
        this.bridge.call(221104, params.build(), Void.class);
    }

    public void reportPlayError(long j, long j2, String str, String str2) {
        ValueSetBuilder params = ValueSetBuilder.withCapacity(4);
        params.putLong(0, j);
        params.putLong(1, j2);
        params.putString(2, str);
        params.putString(3, str2);
        this.bridge.call(221102, params.build(), Void.class);
    }

    public void reportPlayState(long j, String str, String str2) {
        ValueSetBuilder params = ValueSetBuilder.withCapacity(3);
        params.putLong(0, j);
        params.putString(1, str);
        params.putString(2, str2);
        this.bridge.call(221105, params.build(), Void.class);
    }

    public void reportPlayExtra(String str, String str2) {
        ValueSetBuilder params = ValueSetBuilder.withCapacity(2);
        params.putString(0, str);
        params.putString(1, str2);
        this.bridge.call(221106, params.build(), Void.class);
    }
}
