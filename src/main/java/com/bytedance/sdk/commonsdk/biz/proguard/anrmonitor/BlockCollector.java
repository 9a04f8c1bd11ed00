/*
 * Detects a blocked main thread by sending it a ping and then checking whether the ping has been
 * handled. Each collect call either starts a new round, when no ping is waiting, or measures how
 * long the current ping has waited. pingTime and reported carry that state from one call to the
 * next, and both are reset whenever a new ping goes out. A block that passes the threshold
 * produces one CrashInfo, which is passed to CrashManager as an ANR.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.sdk.commonsdk.biz.proguard.crash4.CrashManager;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.ralnevan.insight.CrashType;

/**
 * The ANR watchdog, driven by the poller every half second: it queues a ping on the main thread and,
 * when the ping is still queued after ANR_THRESHOLD, reports an ANR once for that block.
 */
public class BlockCollector {
    /** How long the main thread may leave a ping unanswered before it counts as not responding. */
    public static final long ANR_THRESHOLD = 5000L;
    private final Context context;
    /**
     * The what-code of the ping message. The handler has no callback, so the message only has to
     * sit in the queue until the looper takes it.
     */
    private static final int PING = 1;
    /**
     * Bound to the main looper, so a ping stays queued for as long as the main thread is blocked.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AnrPoller poller;
    /**
     * Uptime at which the waiting ping was sent. uptimeMillis stops during deep sleep, so a
     * sleeping device does not look blocked.
     */
    private long pingTime;
    /**
     * Set once a report has gone out for the current ping, so a block that lasts many polls yields
     * one report.
     */
    private boolean reported;

    public BlockCollector(Context context) {
        this.context = context;
    }

    public void startCollecting() {
        // Only the first call creates a poller; later calls keep the one already running.
        if (poller == null) {
            poller = new AnrPoller(this);
        }
    }

    public void stopCollecting() {
        if (poller != null) {
            poller.stop();
            poller = null;
        }
    }

    public void startMonitoring() {
    }

    public void pauseMonitoring() {
    }

    public void resumeMonitoring() {
    }

    public void collect() {
        long now = SystemClock.uptimeMillis();
        // No waiting ping means the looper has handled the last one, so the thread is responsive
        // and a new round starts.
        if (!mainHandler.hasMessages(PING)) {
            reported = false;
            pingTime = now;
            mainHandler.sendEmptyMessage(PING);
        } else if (!reported && now - pingTime >= ANR_THRESHOLD) {
            // Example: with a ping sent at 1000 ms, a poll at 6000 ms sees 5000 ms and reports.
            // Later polls in the same block skip, because reported is set.
            reported = true;
            reportAnr(now - pingTime);
        }
    }

    /** Builds the ANR report (the system's ANR state when it has one, the main thread's stack, the looper's recent messages) and hands it to the ANR collector, which sends it. */
    private void reportAnr(long blockedFor) {
        CrashInfo crash = new CrashInfo();
        // crash_time is wall-clock time, while anr_time is the uptime span the ping has waited.
        crash.put("crash_time", System.currentTimeMillis());
        crash.put("anr_time", blockedFor);
        String info = AnrInfoCollector.collectAnrInfo(context, 1);
        crash.put("data", info != null ? info : "main thread not responding for " + blockedFor + " ms");
        crash.put("is_from_pending", AnrInfoCollector.isFromPending());
        crash.put("main_thread_stack", AnrInfoCollector.getMainThreadStack(true));
        crash.put("looper_messages", PerfMonitor.getSamples());
        CrashManager.getInstance().process(CrashType.ANR, crash);
    }
}
