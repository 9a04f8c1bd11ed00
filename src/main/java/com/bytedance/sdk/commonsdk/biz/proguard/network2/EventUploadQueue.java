/*
 * Buffers crash-info events per target object and turns them into saved report files in batches.
 * enqueue and enqueueFor always hop onto the background executor's looper thread first. Before
 * init, an event is parked in pendingQueues by target and log_type. After init, the cache is
 * drained through flushCache and each sampled event goes into queues. flush drains queues in
 * batches of up to 30, builds one report per batch and saves it through CrashReporter, with the
 * uploading flag keeping flushes from overlapping. flushTask repeats the flush every 30 s, and
 * postFlush asks for an extra flush once many targets hold queues.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.Npth;
import com.bytedance.sdk.commonsdk.biz.proguard.registry.ReporterRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.crash4.CrashManager;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ApmConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.NpthBootstrap;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.SafeHandlerThread;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

public final class EventUploadQueue {

    /**
     * One queue per target object. The concurrent map and queues let producers add while flush
     * drains; get-or-create of an entry is made atomic by locking the target in addToQueue.
     */
    public final static ConcurrentHashMap<Object, ConcurrentLinkedQueue<CrashInfo>> queues = new ConcurrentHashMap<Object, ConcurrentLinkedQueue<CrashInfo>>();

    // Events queued before init, per target and log type (at most 100 each).
    public final static HashMap<Object, HashMap<String, ConcurrentLinkedQueue<CrashInfo>>> pendingQueues = new HashMap<>();
    /**
     * Background thread from BackgroundExecutor that runs flushTask; also the lock that guards the
     * check-and-set of uploading in flush.
     */
    public final SafeHandlerThread scheduler;
    /**
     * True while a flush runs; a second flush that sees it returns at once instead of waiting.
     */
    public volatile boolean uploading = false;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public volatile static EventUploadQueue instance;
    // Flushes queued events and reschedules itself every 30 seconds.
    public Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // Returning here skips the repost below, so the periodic cycle stops until
            // scheduleNextFlush posts it again.
            if (Npth.isStopUpload()) {
                return;
            }
            // Pending events move into queues first, so the flush just after sends them in the
            // same pass.
            if (!getPendingQueues().isEmpty() && NpthBootstrap.isInitialized()) {
                flushPending();
            }
            flush();
            // Reposted after the flush ends, so the 30 s gap is measured from the end of each run.
            getScheduler(EventUploadQueue.this).postDelayed(getFlushTask(EventUploadQueue.this), 30 * 1000L);
        }
    };

    private EventUploadQueue() {
        this.scheduler = BackgroundExecutor.getInstance();
    }

    public static EventUploadQueue getInstance() {
        if (instance == null) {
            synchronized (EventUploadQueue.class) {
                if (instance == null) {
                    instance = new EventUploadQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Static accessors the anonymous flushTask uses to reach its outer instance.
     */
    public static Runnable getFlushTask(EventUploadQueue queue) {
        return queue.flushTask;
    }

    public static SafeHandlerThread getScheduler(EventUploadQueue queue) {
        return queue.scheduler;
    }

    public static void enqueue(@NonNull final CrashInfo data) {
        // The target is the current crash reporter object at call time.
        final Object _obj = com.ralnevan.insight.CrashReporter.getCurrentCrash();
        enqueueFor(_obj, data);
    }

    public static void enqueueFor(@Nullable final Object _obj, @NonNull final CrashInfo data) {
        Handler handler = BackgroundExecutor.getInstance().getHandler();
        // Only the executor's own looper thread runs the checks below. From any other thread, or
        // when the handler is null, the call reposts itself to the executor, so all cache and
        // queue changes here happen on that one thread.
        if (handler != null && handler.getLooper() == Looper.myLooper()) {
            // A null target is resolved when the posted call runs, not when it was posted.
            final Object target = _obj != null ? _obj : com.ralnevan.insight.CrashReporter.getCurrentCrash();
            // Sampling is skipped before init; the event waits in the cache until flushCache
            // applies the checks.
            if (!NpthBootstrap.isInitialized()) {
                DebugLog.logInfoWithValue("EventUploadQueue", "enqueue before init.");
                cacheEvent(target, data);
                return;
            }
            // A target without enabled config triggers a config fetch, but this event still goes
            // through the sampling check below.
            if (!ApmConfig.isObjectEnabled(target)) {
                ApmConfigManager.checkAndFetch();
            }
            // Older cached events enter queues before this one.
            flushCache();
            String logType = null;
            try {
                // With no log_type the exception leaves logType null, and the event is dropped as
                // not sampled.
                logType = data.getJson().getString("log_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(logType) && ApmConfig.isObjectSettingEnabled(target, logType)) {
                DebugLog.logInfoWithValue("EventUploadQueue", "logType " + logType + " enqueued");
                addToQueue(target, data);
            } else {
                DebugLog.logInfoWithValue("EventUploadQueue", "logType " + logType + " not sampled");
            }
        } else {
            BackgroundExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    enqueueFor(_obj, data);
                }
            });
        }
    }

    public static void addToQueue(Object target, CrashInfo data) {
        ConcurrentLinkedQueue<CrashInfo> queue;
        // Locking the target makes get-or-create atomic, so two threads adding for the same target
        // share one queue.
        synchronized (target) {
            queue = queues.get(target);
            if (queue == null) {
                queue = new ConcurrentLinkedQueue<CrashInfo>();
                queues.put(target, queue);
            }
        }
        queue.add(data);
        // size() counts targets, not events: 30 targets with one event each trigger postFlush,
        // while one target with 50 events does not.
        int connections = queues.size();
        boolean ret = connections >= 30;
        DebugLog.logDebug("[enqueue] size=" + connections);
        if (ret) {
            postFlush();
        }
    }

    public static void cacheEvent(Object obj, CrashInfo data) {
        try {
            // An event without log_type throws here and is discarded after the stack trace is
            // printed.
            String logType = data.getJson().getString("log_type");
            ConcurrentLinkedQueue<CrashInfo> queue;
            // The nested maps are changed only under this lock; the add itself runs outside it on
            // the concurrent queue.
            synchronized (pendingQueues) {
                HashMap<String, ConcurrentLinkedQueue<CrashInfo>> dataArray = pendingQueues.get(obj);
                if (dataArray == null) {
                    dataArray = new HashMap<>();
                    pendingQueues.put(obj, dataArray);
                }
                queue = dataArray.get(logType);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                    dataArray.put(logType, queue);
                }
            }
            queue.add(data);
            // Keeps the newest 100 per target and log type: adding the 101st polls off the oldest.
            if (queue.size() > 100) {
                queue.poll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw map returned so flushTask can test it for emptiness.
     */
    public static HashMap getPendingQueues() {
        return pendingQueues;
    }

    public static void flushPending() {
        flushCache();
    }

    public static void flushCache() {
        HashMap<Object, HashMap<String, ConcurrentLinkedQueue<CrashInfo>>> cache;
        synchronized (pendingQueues) {
            // Snapshot-and-clear under the lock lets new cacheEvent calls fill a fresh map while
            // this snapshot drains without the lock.
            cache = new HashMap<>(pendingQueues);
            pendingQueues.clear();
        }
        // The snapshot is already taken and the map cleared, so returning here discards every
        // cached event.
        if (!ApmConfig.isFeatureEnabled()) {
            DebugLog.logInfoWithValue("EventUploadQueue", "ApmConfig not inited, clear cache.");
            return;
        }
        for (Map.Entry<Object, HashMap<String, ConcurrentLinkedQueue<CrashInfo>>> entry : cache.entrySet()) {

            for (Map.Entry<String, ConcurrentLinkedQueue<CrashInfo>> data : entry.getValue().entrySet()) {
                String logType = data.getKey();
                ConcurrentLinkedQueue<CrashInfo> queue = data.getValue();
                // Queues whose target and log type are not enabled are dropped whole.
                if (queue != null && (!ApmConfig.isFeatureEnabled() || ApmConfig.isObjectSettingEnabled(entry.getKey(), logType))) {
                    while (!queue.isEmpty()) {
                        try {
                            CrashInfo d = queue.poll();
                            // A null poll or any exception stops draining this queue, and its
                            // remaining events are lost with the snapshot.
                            if (d != null) {
                                addToQueue(entry.getKey(), d);
                            } else {
                                break;
                            }
                        } catch (Throwable t) {
                            break;
                        }
                    }
                } else {
                    DebugLog.logInfoWithValue("EventUploadQueue", "logType " + logType + " not sampled");
                }
            }
        }
    }

    public static void postFlush() {
        // No-op before init or while uploads are stopped.
        if (!NpthBootstrap.isInitialized() || Npth.isStopUpload()) {
            return;
        }

        try {
            // A failed post is swallowed; the periodic flushTask still drains queues later.
            BackgroundExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    EventUploadQueue.getInstance().flush();
                }
            });
        } catch (Throwable e) {

        }
    }

    /**
     * Starts the cycle at once when anything is queued, otherwise after 30 s.
     */
    public void scheduleNextFlush() {
        if (queues.isEmpty()) {
            scheduler.postDelayed(flushTask, 30 * 1000L);
        } else {
            scheduler.post(flushTask);
        }
    }

    public void flush() {
        // Check-and-set under the scheduler lock; the reset at the end runs outside the lock and
        // relies on the field being volatile.
        synchronized (scheduler) {
            if (uploading) {
                return;
            }
            uploading = true;
        }
        LinkedList<CrashInfo> events = new LinkedList<CrashInfo>();
        for (Map.Entry<Object, ConcurrentLinkedQueue<CrashInfo>> entry : queues.entrySet()) {
            ConcurrentLinkedQueue<CrashInfo> queue = entry.getValue();
            Object obj = entry.getKey();
            while (!queue.isEmpty()) {
                try {
                    // Up to 30 events per report; a target holding 65 events yields batches of 30,
                    // 30 and 5.
                    for (int i = 0; i < 30 && !queue.isEmpty(); i++) {
                        events.add(queue.poll());
                    }
                    if (events.isEmpty()) {
                        break;
                    }
                    // Reporters are collected for this target. A null report means the batch is
                    // discarded without saving.
                    CrashInfo crashInfo = CrashManager.getInstance().buildReport(events, ReporterRegistry.collectFor(obj));
                    if (crashInfo != null) {
                        DebugLog.logInfo("upload events");
                        CrashReporter.getInstance().saveLogFile(crashInfo.toJson());
                    }
                    // Emptied so the next batch of the same target starts fresh.
                    events.clear();
                } catch (Throwable e) {
                    DebugLog.logError(e);
                }
            }
        }
        uploading = false;
    }
}
