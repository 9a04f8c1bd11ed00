/*
 * Turns main-looper message logging into start and end events for ForegroundTracker listeners.
 * install registers a printer with LooperHooker that maps lines starting with '>' to a start and
 * '<' to an end, and ignores all other lines. dispatch then passes each event to activeListener
 * and to the registered listeners, depending on each one's watching and foreground state. While
 * collecting is true, dispatch also adds up its own cost and hands the total to blockCallback
 * after a batch of events.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

public class LooperMonitor {
    public static final CopyOnWriteArrayList<ForegroundTracker> listeners = new CopyOnWriteArrayList<>();
    public static volatile boolean installed = false;
    public static volatile boolean collecting = false;
    public static Printer printer;
    public static ForegroundTracker activeListener;
    public static long totalCostNanos = 0;
    public static int eventCount = 0;

    public static void install() {
        if (installed) return;
        installed = true;
        printer = x -> {
            if (TextUtils.isEmpty(x)) return;
            boolean start;
            if (x.charAt(0) == '>') {
                start = true;
            } else if (x.charAt(0) == '<') {
                start = false;
            } else {
                return;
            }
            dispatch(start, x);
        };
        // Must precede addPrinter, which writes to the wrapper that LooperHooker.install creates.
        LooperHooker.install();//替换原始Printer
        LooperHooker.addPrinter(printer);
    }

    public static void addListener(ForegroundTracker l) {
        // Adds are serialized on the list itself, while dispatch reads the list without taking
        // this lock.
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    public static void dispatch(boolean start, final String msg) {
        long dispatchStart = System.nanoTime();
        // 通知活动监听器
        ForegroundTracker.lastStartTime = dispatchStart / 1_000_000;
        // Both values are updated on every start and end event. lastStartTime is nanoTime
        // converted to milliseconds, and lastStopTime is the current thread's CPU time in
        // milliseconds.
        ForegroundTracker.lastStopTime = SystemClock.currentThreadTimeMillis();
        // activeListener gets its start before the list listeners and its end after them, so its
        // calls bracket theirs.
        if (start && activeListener != null && activeListener.isWatching()) {
            activeListener.onStart(msg);
        }
        CopyOnWriteArrayList<ForegroundTracker> cachedAppListeners = listeners;
        for (int i = 0; i < cachedAppListeners.size(); ++i) {
            ForegroundTracker l = cachedAppListeners.get(i);
            // A listener that stopped watching while foreground is still true gets onStop("") on
            // the next end event, so its open start is closed.
            if (l == null || !l.isWatching()) {
                // 未在监听但已开始的监听器也要收到结束通知
                if (!start && l.foreground)
                    l.onStop("");
                continue;
            }
            // A repeated start while foreground is true, or an end while it is false, is ignored
            // for this listener.
            final boolean startTimerDone_tmp = l.foreground;
            if (start) {
                if (!startTimerDone_tmp)
                    l.onStart(msg);
            } else {
                if (startTimerDone_tmp) {
                    l.onStop(msg);
                }
            }
        }
        if (!start) {
            if (activeListener != null && activeListener.isWatching()) activeListener.onStop("");
        }
        if (collecting) {
            totalCostNanos += System.nanoTime() - dispatchStart;
            // Post-increment means the batch closes one event late. eventCount reaches 1000 after
            // 1000 events, and the 1001st sees 1000 >= 1000 and fires.
            if (eventCount++ >= 1000) {
                if (blockCallback != null) {
                    blockCallback.onBlock(totalCostNanos);
                }
                eventCount = 0;
                totalCostNanos = 0;
                // Collecting switches itself off, so each enabling yields at most one report.
                collecting = false;
            }
        }
    }

    public static volatile BlockCallback blockCallback;

    public interface BlockCallback {
        void onBlock(long nanos);
    }
}
