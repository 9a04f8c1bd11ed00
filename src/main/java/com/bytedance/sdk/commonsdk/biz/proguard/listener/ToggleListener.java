/*
 * Receives the new boolean state each time a toggle changes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

public interface ToggleListener {
    void onChanged(boolean newValue);
}
