/*
 * Hooks the main Looper's message logging to learn when each main-thread message starts and
 * finishes, and runs registered tasks at set delays after each start on the shared background
 * thread. The static printer passes start and finish lines to the singleton, which notifies its
 * listener printers and posts messages 0 and 1 to its own handler. handleMessage then walks
 * delayedTasks in key order, scheduling message 2 for each next key relative to dispatchStartTime.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionLogger;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class LooperMonitor implements Handler.Callback {
    public boolean flagSet;
    public int currentIndex = 0;
    /**
     * Tasks are keyed by delay in milliseconds from dispatch start, and SparseArray keeps keys
     * sorted, so index order is delay order; the key Integer.MAX_VALUE holds tasks run at dispatch
     * finish instead.
     */
    public final SparseArray<List<Runnable>> delayedTasks = new SparseArray<>();
    public static final Printer loggingPrinter = new Printer() {
        @Override
        public void println(String s) {
            if (s == null) {
                return;
            }

            if (s.startsWith(">>>>> Dispatching")) {
                getInstance().onDispatchStarted(s);
            } else if (s.startsWith("<<<<< Finished")) {
                getInstance().onDispatchFinished(s);
            }

            if (getOriginalPrinter() != null && getOriginalPrinter() != getLoggingPrinterInstance()) {
                getOriginalPrinter().println(s);
            }
        }
    };
    public static LooperMonitor customLooperMonitor = null;

    public final List<Printer> dispatchPrinters = new LinkedList<>();
    public final List<Printer> finishPrinters = new LinkedList<>();
    public Handler handler;
    public long dispatchStartTime;
    public long finishTime;

    public boolean installed = false;
    public static Printer originalPrinter = null;

    private LooperMonitor() {
        HandlerThread thread = DefaultThreads.getThread();
        handler = new Handler(thread.getLooper(), this);
        install();
    }

    public static Printer getOriginalPrinter() {
        return originalPrinter;
    }

    public static LooperMonitor getInstance() {
        if (customLooperMonitor == null) {
            synchronized (LooperMonitor.class) {
                if (customLooperMonitor == null) {
                    customLooperMonitor = new LooperMonitor();
                }
            }
        }
        return customLooperMonitor;
    }

    /**
     * One throwing task stops the rest of the list, and the exception is recorded, not rethrown.
     */
    public static void runTasks(List<? extends Runnable> tasks) {
        if(tasks != null && !tasks.isEmpty()) {
            try {
                for(Runnable task : tasks) {
                    task.run();
                }
            } catch (Exception e) {
                ExceptionLogger.record(e);
            }
        }
    }

    public static Printer getLoggingPrinterInstance() {
        return loggingPrinter;
    }

    public void install() {
        if (installed) return;

        installed = true;
        originalPrinter = readOriginalPrinter();
        // If the main Looper already logs through this printer, no original is kept, so println
        // never forwards to itself.
        if (originalPrinter == getLoggingPrinterInstance()) {
            originalPrinter = null;
        }

        Looper.getMainLooper().setMessageLogging(getLoggingPrinterInstance());
    }

    public void onDispatchFinished(String log) {
        finishTime = SystemClock.uptimeMillis();

        try {
            handler.removeMessages(2);
            notifyPrinters(finishPrinters, log);
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            ExceptionLogger.record(e);
        }
    }

    /**
     * Registers one task delayMs after each dispatch start; a delay of Integer.MAX_VALUE makes it
     * run when the dispatch finishes instead.
     */
    public void postDelayed(long delayMs, Runnable task) {
        scheduleTask(delayMs, task, 1, 0L);
    }

    public void onDispatchStarted(String log) {
        // The first dispatch observed sets bit 32 (1<<5) in BitFlags, and flagSet keeps later
        // dispatches from repeating it.
        if(!flagSet) {
            BitFlags.addFlag(1<<5);
            flagSet = true;
        }

        dispatchStartTime = SystemClock.uptimeMillis();

        try {
            notifyPrinters(dispatchPrinters, log);
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            ExceptionLogger.record(e);
        }
    }

    /**
     * Adds the task under delayTotal keys, starting at delayMs and stepping by interval; for
     * example delayMs 100, delayTotal 3 and interval 50 give keys 100, 150 and 200. A negative
     * start delay is ignored, and keys are the delays cast to int.
     */
    public void scheduleTask(long delayMs, Runnable task, int delayTotal, long interval) {
        if(delayMs < 0) {
            return;
        }

        for(int i = 0; i < delayTotal; i++, delayMs += interval) {
            List<Runnable> tasks = this.delayedTasks.get((int) delayMs);
            if(tasks == null) {
                synchronized (delayedTasks) {
                    tasks = this.delayedTasks.get((int) delayMs);
                    if(tasks == null) {
                        tasks = new LinkedList<>();
                        this.delayedTasks.put((int) delayMs, tasks);
                    }
                }
            }

            tasks.add(task);
        }
    }

    public final synchronized void notifyPrinters(List<? extends Printer> printers, String Log) {
        if(printers != null && !printers.isEmpty()) {
            try {
                for (Printer printer : printers) {
                    printer.println(Log);
                }
            } catch (Exception e) {
                ExceptionLogger.record(e);
            }
        }
    }

    /**
     * Reads the Looper's private mLogging field by reflection; on any failure it records the error
     * and returns null, so nothing is forwarded.
     */
    public final Printer readOriginalPrinter() {
        try {
            Class<?> clazz = Class.forName("android.os.Looper");
            Field field = clazz.getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            ExceptionLogger.record(e);
            return null;
        }
    }

    // Message 0: dispatch started, 1: dispatch finished, 2: run the next delayed task group
    @Override
    public boolean handleMessage(Message msg) {
        try {
            // A pending start message means a newer dispatch has begun, so this message is dropped
            // and that start message restarts the walk.
            if (this.handler.hasMessages(0)) {
                return true;
            }

            switch (msg.what) {
                case 0:
                    // A new dispatch restarts the walk at the first key, and tasks under key 0 run
                    // right away.
                    this.currentIndex = 0;
                    if (this.delayedTasks.size() == 0 || this.delayedTasks.keyAt(0) != 0) {
                        break;
                    }
                    LooperMonitor.runTasks(this.delayedTasks.valueAt(0));
                    ++this.currentIndex;
                    break;
                case 1:
                    this.handler.removeMessages(2);
                    // Tasks stored at Integer.MAX_VALUE, always the last key when present, run
                    // once the dispatch finishes.
                    if (this.delayedTasks.size() == 0 || this.delayedTasks.keyAt(this.delayedTasks.size() - 1) != Integer.MAX_VALUE) {
                        return true;
                    }
                    LooperMonitor.runTasks(this.delayedTasks.get(Integer.MAX_VALUE));
                    return true;
                case 2:
                    LooperMonitor.runTasks(this.delayedTasks.valueAt(this.currentIndex));
                    ++this.currentIndex;
                    break;
                default:
                    break;
            }

            // The next key is scheduled at dispatchStartTime plus its delay; for example start
            // 1000 and key 150 post message 2 at uptime 1150. The walk stops at the array end or
            // at the finish-time key.
            if (this.currentIndex >= this.delayedTasks.size()) {
                return true;
            }
            long key = this.delayedTasks.keyAt(this.currentIndex);
            if (key == Integer.MAX_VALUE) {
                return true;
            }
            this.handler.sendEmptyMessageAtTime(2, dispatchStartTime + key);
        } catch (Throwable ignored) { }

        return true;
    }
}
