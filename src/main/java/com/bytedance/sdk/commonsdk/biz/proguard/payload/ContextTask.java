/*
 * Posts a task on the DefaultThreads handler that collects context data into an Envelope.Builder
 * and reports it through Reporter. The task then starts the TaskScheduler tasks on the same
 * handler. Posting is skipped when the configured process name differs from the package name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.payload;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.crash5.AppGlobals;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ContextUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.DefaultThreads;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.Reporter;
import com.bytedance.sdk.commonsdk.biz.proguard.scheduling.TaskScheduler;

/**
 * Reports the collected context data (main process only), then starts the scheduled tasks.
 */
public final class ContextTask implements Runnable {
    public Context context;

    public ContextTask(Context context){
        this.context = context;
    }

    public static void schedule(Context ctx) {
        scheduleDelayed(ctx, 0);
    }

    public static void scheduleDelayed(Context ctx, int delayMillis) {
        // If the process-name lookup throws, the exception is ignored and the task is still
        // posted.
        try {
            if (!AppGlobals.getSdkConfig().getProcessName().equals(ctx.getPackageName())) {
                return;
            }
        } catch (Exception e) {
        }
        Handler handler = DefaultThreads.getHandler();
        handler.postDelayed(new ContextTask(ctx),delayMillis);
    }

    @Override
    public void run() {
        try {
            Reporter reporter = new Reporter(this.context);
            Envelope.Builder builder = ContextUtils.collect(this.context);
            reporter.report(builder);
        } catch (Throwable throwable) {
            ExceptionLogger.record(throwable);
        } finally {
            // This runs in finally so the scheduled tasks start even when collecting or reporting
            // throws.
            TaskScheduler.create(DefaultThreads.getHandler(), this.context).executeAll();
        }
    }
}
