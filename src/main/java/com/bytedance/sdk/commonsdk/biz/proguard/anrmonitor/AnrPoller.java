/*
 * Runs the collector callback on the shared background executor: the first check fires 5000 ms
 * after construction, then every 500 ms until stop. lastTickTime is static, so isResponsive
 * reflects whichever poller ticked last.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.os.SystemClock;

import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.TrackInfoStore;

public class AnrPoller {
    public boolean stopped = false;
    public final BlockCollector callback;
    public final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop, so stop takes effect at the next tick.
            if (stopped) {
                return;
            }
            
            callback.collect();
            lastTickTime = SystemClock.uptimeMillis();
            MonitorFlags.isMonitorEnabled();
            BackgroundExecutor.getInstance().postDelayed(checkTask, 500L);

            TrackInfoStore.uploadTrackInfoThrottled(lastTickTime);
        }
    };

    public static long lastTickTime = 0;
    
    public AnrPoller(BlockCollector cb) {
        callback = cb;
        BackgroundExecutor.getInstance().postDelayed(checkTask, 5000L);
    }

    public static boolean isResponsive() {
        // For example, a last tick at 20000 and now 36000 gives 16000 > 15000, so false.
        return SystemClock.uptimeMillis() - lastTickTime <= 15000L;
    }

    public static long getLastTick() {
        return lastTickTime;
    }
    
    public void schedule() {
        if (stopped) {
            return;
        }
        
        BackgroundExecutor.getInstance().postDelayed(checkTask, 5000L);
    }
    
    public void stop() {
        stopped = true;
    }
}
