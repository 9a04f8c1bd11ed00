/*
 * BusEvent subclass carrying one boolean, posted through EventBus like any other event.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.events;

import com.bytedance.sdk.commonsdk.biz.proguard.bus.BusEvent;

public class SwitchEvent extends BusEvent {
    public boolean enabled;

    public SwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
