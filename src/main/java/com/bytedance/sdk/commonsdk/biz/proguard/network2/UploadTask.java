package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import android.content.Context;

import com.ralnevan.insight.nativecrash.NativeImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.registry.ReporterRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor.PerfMonitor;
import com.bytedance.sdk.commonsdk.biz.proguard.periodictask.ReportTask;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ContextStore;

/**
 * Runs on the background executor. It pauses performance monitoring, then in the main process
 * calls CrashDispatcher.dispatch, otherwise a native call. Afterwards it saves a record of common
 * params and collected reporters, and may start a periodic ReportTask.
 */
public final class UploadTask implements Runnable {

    public Context context;

    public UploadTask(Context context) {
        this.context = context;
    }

    public static void start(Context context) {
        startDelayed(context, 0);
    }

    /**
     * delay is passed straight to postDelayed; start uses 0.
     */
    public static void startDelayed(Context context, int delay) {
        BackgroundExecutor.getInstance().postDelayed(new UploadTask(context), delay);
    }

    public static boolean canUpload() {
        // True when the dispatcher is enabled, or whenever the app context is not the main
        // process.
        return CrashDispatcher.getInstance().isEnabled() || !CrashHeaderFormatter.isMainProcess(SdkRuntime.getAppContext());
    }

    @Override
    public void run() {
        // A failure to pause is swallowed so the upload still runs.
        try {
            PerfMonitor.pauseMonitoring();
        } catch (Throwable e) {
        }
        try {
            if (CrashHeaderFormatter.isMainProcess(this.context)) {
                CrashDispatcher.getInstance().dispatch(this.context);
            } else {
                NativeImpl.OooOoo0();
            }
        } catch (Throwable e) {
            DebugLog.logError(e);
        } finally {
            // Inside finally, so the record is saved even when dispatch throws.
            ContextStore.getInstance().
                    saveRecord(SdkRuntime.getCommonInfo().getParamsWithAid(),
                            ReporterRegistry.collect());
            // The periodic task starts only when both the handler and the current crash monitor are
            // non-null.
            if (BackgroundExecutor.getInstance().getHandler() != null) {
                if (com.ralnevan.insight.CrashReporter.getCurrentCrash() != null) {
                    new ReportTask(BackgroundExecutor.getInstance().getHandler(), 0, 30000L, this.context).start();
                }
            }
        }
    }
}
