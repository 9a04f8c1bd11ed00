/*
 * Callback that EventBus.dispatch invokes on each registered implementation for every delivered
 * BusEvent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bus;

public interface Subscriber {
    void onEvent(BusEvent event);
}
