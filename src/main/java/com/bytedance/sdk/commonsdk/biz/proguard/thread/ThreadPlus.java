/*
 * All jobs share one thread and run one after another in submission order, so a slow job delays
 * every later one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs short background jobs on one shared worker thread. */
public class ThreadPlus {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
