/*
 * Runs background work on one lazily created shared worker thread, posts work to the Android main
 * thread, and sometimes saves a string to SharedPreferences. Both submit and execute create the
 * executor on their first call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gdtnative;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {
    public static volatile ThreadPoolExecutor executor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Random random = new Random();

    public static <T> Future<T> submit(Callable<T> callable) {
        if (executor == null) {
            createExecutor();
        }
        return executor.submit(callable);
    }
    public static void createExecutor() {
        // With one core thread, one maximum thread and an unbounded queue, tasks run one at a time
        // in submission order.
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }
    public static void execute(Runnable command) {
        if (executor == null) {
            createExecutor();
        }
        executor.execute(command);
    }

    // Stores the value for roughly 5% of calls.
    public static void saveSampledValue(String value, Context context) {
        if (context == null) return;
        // nextInt(100) returns 0 to 99, so only 0 to 4 pass: 5 of 100 values.
        boolean select = random.nextInt(100) < 5;
        if (select) {
            try {
                SharedPreferences preferences = context.getSharedPreferences("cb_test", 0);
                // apply writes in the background and replaces any earlier value stored under the
                // same key.
                preferences.edit().putString("gdt", value).apply();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // The handler is bound to the main looper, so the runnable runs later on the UI thread.
        mainHandler.post(runnable);
    }
}
