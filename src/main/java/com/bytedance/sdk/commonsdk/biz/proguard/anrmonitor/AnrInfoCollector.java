/*
 * Produces ANR descriptions for this process, preferring the system's process error state and
 * falling back to a trace captured by a directory watcher. collectAnrInfo allows one report per
 * 5000 ms of uptime and suppresses repeats of the last reported error. The FileObserver from
 * watchTraceDir fills pendingTrace, which collectAnrInfo consumes once. All state is static and
 * shared by every caller, and fromPending records which source the latest result came from.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.FileObserver;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.ParamResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FaultInjector;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.StackTraceFilter;

import org.json.JSONObject;

public class AnrInfoCollector {
    public static FileObserver traceObserver;
    
    public static ActivityManager.ProcessErrorStateInfo lastErrorInfo = null;
    /**
     * Uptime of the last non-null result; starting at -1 means the first call is throttled only
     * when uptime is below 4999 ms.
     */
    public static long lastReportTime = -1;
    public static boolean fromPending = false;
    
    public static String pendingTrace;

    public static String collectAnrInfo(Context ctx, int waitCount) {
        // mock for anr
        if (FaultInjector.isInjected(256)) {
            // Injected results skip the throttle: neither lastReportTime nor lastErrorInfo
            // changes, so repeated calls keep returning the marker.
            fromPending = false;
            return "TEST_ANR_INFO";
        }

        long now = SystemClock.uptimeMillis();
        // Throttle example: a last report at uptime 10000 and now 13000 gives 3000 < 5000, so null
        // is returned before anything is queried.
        if (now - lastReportTime < 5000L) {
            return null;
        }
        
        try {
            ActivityManager.ProcessErrorStateInfo info = CrashHeaderFormatter.getProcessErrorState(ctx, waitCount);
            // Only an error state whose pid is this process counts; a missing or foreign entry, or
            // any exception, falls through to the pending trace.
            if (info != null && android.os.Process.myPid() == info.pid) {
                if (lastErrorInfo == null || !ErrorInfoFormatter.isSameError(lastErrorInfo, info)) {
                    // new one
                    lastErrorInfo = info;
                    pendingTrace = null;
                    lastReportTime = SystemClock.uptimeMillis();
                    fromPending = false;
                    return ErrorInfoFormatter.format(info);
                } else {
                    // A repeat of the already reported error returns null without consuming
                    // pendingTrace; clearErrorInfo lets the same error be reported again.
                    return null;
                }
            }
        } catch (Throwable e) {
            // ignored
        }
        
        String trace = pendingTrace;
        if (trace != null) {
            fromPending = true;
            pendingTrace = null;
            lastReportTime = SystemClock.uptimeMillis();

            return trace;
        }
        
        return null;
    }
    
    public static String setPendingTrace(String trace) {
        pendingTrace = trace;
        return trace;
    }

    @Nullable
    public static JSONObject getMainThreadStack(boolean useAll) {
        try {
            StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();
            JSONObject mainStack = new JSONObject();
            mainStack.put("thread_number", 1);
            mainStack.put("mainStackFromTrace", StackTraceFilter.filterStack(stack));

            return mainStack;
        } catch (Throwable e) {
            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
        }

        return null;
    }

    /**
     * Any earlier observer is stopped so only one watches at a time; each write-close or move-in
     * of a named file overwrites pendingTrace with the resolver's result.
     */
    public static void watchTraceDir(final String dir, final ParamResolver resolver) {
        if (traceObserver != null) {
            traceObserver.stopWatching();
        }

        traceObserver = new FileObserver(dir,
                FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO) {
            @Override
            public void onEvent(int event, @Nullable String path) {
                if (TextUtils.isEmpty(path)) {
                    return;
                }

                try {
                    setPendingTrace(resolver.resolve(dir, path));
                } catch (Throwable e) {
                    EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
                }
            }
        };

        traceObserver.startWatching();
    }

    public static void clearErrorInfo() {
        lastErrorInfo = null;
    }

    public static boolean isFromPending() {
        return fromPending;
    }
}
