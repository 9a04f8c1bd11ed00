/*
 * Keeps a volatile foreground flag that onStart sets and onStop clears; overrides must call super
 * to keep it current.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import androidx.annotation.CallSuper;

public abstract class ForegroundTracker {
    public static long lastStartTime = 0;
    public static long lastStopTime = 0;
    public volatile boolean foreground = false;
    
    @CallSuper
    public void onStart(String id) {
        foreground = true;
    }

    @CallSuper
    public void onStop(String id) {
        foreground = false;
    }
    
    public boolean isWatching() {
        return false;
    }
}
