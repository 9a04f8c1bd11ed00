package com.bytedance.sdk.component.o.p;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Stand-in for the ad SDK's pool wrapper (not in the tree): a plain ThreadPoolExecutor, as ThreadPools builds it.
public class p extends ThreadPoolExecutor {
    public p(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
    }
}
