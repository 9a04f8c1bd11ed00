/*
 * Static helpers for background work, posting to the main thread and sampled preference writes.
 * submitTask and executeTask both create the shared executor on first use. That executor has one
 * thread, so tasks from either method run one at a time, in the order they were queued. postToMain
 * queues work on a handler bound to the main looper.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ksads;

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

public class AsyncUtils {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static volatile ThreadPoolExecutor executor;

    public static final Random random = new Random();

    public static <T> Future<T> submitTask(Callable<T> task) {
        if (executor == null) {
            initExecutor();
        }
        return executor.submit(task);
    }

    public static void initExecutor() {
        // One core and one maximum thread with an unbounded queue, so extra tasks wait in line
        // instead of starting new threads or being rejected.
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static void executeTask(Runnable runnable) {
        if (executor == null) {
            initExecutor();
        }
        executor.execute(runnable);
    }

    // Stores the given value for roughly 5% of calls.
    public static void saveSampledKey(String key, Context context) {
        if (context != null) {
            // nextInt(100) returns 0 to 99, so only the five values 0 to 4 lead to a write.
            if (random.nextInt(100) < 5) {
                try {
                    SharedPreferences sp = context.getSharedPreferences("cb_test", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("ks", key);
                    // apply writes in the background, and each write replaces any earlier value
                    // under "ks".
                    editor.apply();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
