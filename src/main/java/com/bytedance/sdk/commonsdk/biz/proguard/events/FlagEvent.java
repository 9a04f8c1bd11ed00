/*
 * BusEvent subclass carrying one boolean, posted through EventBus like any other event.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.events;

import com.bytedance.sdk.commonsdk.biz.proguard.bus.BusEvent;

public class FlagEvent extends BusEvent {
    public boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
