/*
 * Reports the battery percentage with a one-minute cache, reading it from BatteryManager on
 * Lollipop and newer, or from the sticky battery-changed broadcast on older releases.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;

public class BatteryInfo {
    public volatile int cachedLevel;
    public volatile long lastUpdateTime = -1;

    /**
     * The context argument is ignored; queries use the app context from SdkRuntime.
     */
    public BatteryInfo(Context context) {

    }

    public int getBatteryLevel() {
        long now = System.currentTimeMillis();
        // Within 60,000 ms of the last successful read, the cached value is returned; the initial
        // -1 makes the first call always query.
        if (now - lastUpdateTime < 1000L * 60) {
            return cachedLevel;
        }
        // A failed query returns 0 and leaves lastUpdateTime unchanged, so the next call queries
        // again.
        cachedLevel = queryBatteryLevel(now);

        return cachedLevel;
    }

    public final int queryBatteryLevel(long timeStamp) {
        Context context = SdkRuntime.getAppContext();

        if (context == null) {
            return 0;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                lastUpdateTime = timeStamp;
                return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } else {
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // A null receiver returns the current sticky intent without registering anything.
                Intent batteryStatus = context.registerReceiver(null, ifilter,null, BackgroundExecutor.getInstance().getHandler());

                if (batteryStatus != null) {
                    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    lastUpdateTime = timeStamp;
                    // Scaled to a percentage; for example, level 45 on scale 50 gives 90.
                    return (int) ((level * 100) / (float) scale);
                }
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }
}
