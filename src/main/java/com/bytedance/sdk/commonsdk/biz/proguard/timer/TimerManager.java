/*
 * register adds a listener and, on its first call only, starts the timer thread that invokes run.
 * run stamps one time and passes it to every listener. Nothing here removes a listener or stops
 * the executor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timer;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One background timer for the SDK monitor: every 30 s each registered listener gets the current
 * time, on the timer's thread.
 */
public class TimerManager implements Runnable {
    private static final TimerManager INSTANCE = new TimerManager();
    private final CopyOnWriteArrayList<TimeEventListener> listeners = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService executor;

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(TimeEventListener listener) {
        listeners.addIfAbsent(listener);
        // The null check runs inside the synchronized method, so two first registrations racing
        // each other still start only one executor.
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "monitor-timer");
                t.setDaemon(true);
                return t;
            });
            // The first tick comes 30 s after the first register, then 30 s after each run ends,
            // so a 2 s run gives ticks at 30, 62 and 94 s.
            executor.scheduleWithFixedDelay(this, 30, 30, TimeUnit.SECONDS);
        }
    }

    /** One tick: listeners run in registration order; one that throws does not stop the others. */
    @Override
    public void run() {
        long now = System.currentTimeMillis();
        for (TimeEventListener listener : listeners) {
            // Catching Throwable also keeps the schedule alive, because an exception escaping run
            // would cancel every later run.
            try {
                listener.onTimeEvent(now);
            } catch (Throwable ignored) {
            }
        }
    }
}
