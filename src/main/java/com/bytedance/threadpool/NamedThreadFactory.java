/*
 * Builds named, non-daemon worker threads: each factory takes a pool number from a counter shared
 * by all factories, and each thread takes the next number from that factory's own counter, so
 * names look like "tt-api-thread-2-thread-1". The factory's priority then sets the thread
 * priority.
 */
package com.bytedance.threadpool;

import android.text.TextUtils;

import com.bytedance.sdk.component.o.p.ox;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** 
 * 自定义名字的线程工厂类
 */
public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every factory, so two factories given the same pool name still get distinct
     * prefixes.
     */
    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

    public final ThreadGroup group;

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public final String namePrefix;

    public final Prioritized.Priority priority;

    public NamedThreadFactory(Prioritized.Priority priority, String poolName) {
        this.priority = priority;
        SecurityManager s = System.getSecurityManager();
        // Threads join the security manager's group when one is installed, else the creating
        // thread's group.
        group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // Fall back to a default prefix when no pool name is given
        if (TextUtils.isEmpty(poolName)) {
            namePrefix = "ttdefault-" + POOL_NUMBER.getAndIncrement() + "-thread-";
        } else {
            namePrefix = poolName + POOL_NUMBER.getAndIncrement() + "-thread-";
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new ox(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0);

        if (t.isDaemon())
            t.setDaemon(false);

        // LOW gives priority 1; otherwise a thread not at 5 is set to 3, and one already at 5
        // stays there.
        if (priority != null && priority.getValue() == Prioritized.Priority.LOW.getValue()) {
            t.setPriority(Thread.MIN_PRIORITY);
        } else if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY - 2);
        } else {
            t.setPriority(Thread.NORM_PRIORITY);
        }

        return t;
    }

}
