/*
 * Builds executors: a default pool and an API pool that draw from two static priority queues, and
 * a scheduled executor whose threads run at the lowest priority.
 */
package com.bytedance.threadpool;

import com.bytedance.sdk.component.o.ox_2;
import com.bytedance.sdk.component.o.p.p;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** 
 * 线程池工厂类，提供常用的线程池
 */
public class ThreadPools {

    public final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Both sizes equal max(4, CPU_COUNT / 2 + 1): 8 cores give 5, while 4 cores give 3, which is
     * raised to 4.
     */
    public final static int CORE_POOL_SIZE = (CPU_COUNT / 2 + 1 < 4) ? 4 : (CPU_COUNT / 2 + 1);
    public final static int MAX_POOL_SIZE = (CPU_COUNT / 2 + 1 >= 4) ? (CPU_COUNT / 2 + 1) : 4;

    /**
     * Static, so every executor made by the same factory method drains one queue; entries must be
     * mutually Comparable, such as PriorityTask.
     */
    public final static PriorityBlockingQueue<Runnable> apiTaskQueue
            = new PriorityBlockingQueue<>();

    public final static PriorityBlockingQueue<Runnable> defaultTaskQueue
            = new PriorityBlockingQueue<>();

    public static ThreadPoolExecutor createDefaultExecutor() {
        // Core and maximum sizes match, so the pool size is fixed.
        return new p(MAX_POOL_SIZE, MAX_POOL_SIZE,
                1, TimeUnit.SECONDS,
                defaultTaskQueue,
                new NamedThreadFactory(Prioritized.Priority.NORMAL, "tt-default-thread-"));
    }

    public static ThreadPoolExecutor createApiExecutor() {
        return new p(CORE_POOL_SIZE, CORE_POOL_SIZE,
                1, TimeUnit.SECONDS,
                apiTaskQueue,
                new NamedThreadFactory(Prioritized.Priority.NORMAL, "tt-api-thread-"));
    }

    public static ScheduledExecutorService createDelayExecutor() {
        return ox_2.ox(
                new NamedThreadFactory(Prioritized.Priority.LOW, "tt-delay-thread-"));
    }

}
