/*
 * Collects common parameters and extra info, then saves them as one record through ContextStore,
 * running on the BackgroundExecutor handler. scheduleStart posts the shared starter after 100 ms.
 * The starter then posts a new ReportTask with zero delay and a 30000 ms period. Because run never
 * calls startDelayed, each posted task saves at most one record.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.periodictask;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.registry.ReporterRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ContextStore;

import java.util.Map;

public class ReportTask extends RepeatingTask {
    public Context mContext;
    public static Runnable sStarter = new Runnable() {
        @Override
        public void run() {
            // Drops any still-queued posts of this starter from the executor's handler, so earlier
            // scheduleStart calls queued there do not create extra tasks.
            BackgroundExecutor.getInstance().getHandler().removeCallbacks(this);
            BackgroundExecutor.getInstance().post(new ReportTask(BackgroundExecutor.getInstance().getHandler(), 0, 30000L, SdkRuntime.getAppContext()));
        }
    };

    public static void scheduleStart() {
        BackgroundExecutor.getInstance().postDelayed(sStarter, 100L);
    }

    public ReportTask(Handler handler, long initialDelay, long period, Context context) {
        super(handler, initialDelay, period);
        this.mContext = context;
    }

    @Override
    public void run() {
        // If fetching parameters fails, map stays null and the save is still attempted with it.
        // Each step swallows its own Throwable, so neither step can escape onto the background
        // handler.
        Map<String, Object> map = null;
        try {
            map = SdkRuntime.getCommonInfo().getParamsWithAid();
        } catch (Throwable th) {
        }
        try {
            ContextStore.getInstance().saveRecord(map, ReporterRegistry.getExtraInfo());
        } catch (Throwable th2) {
        }
    }
}
