package com.bytedance.sdk.component.o;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

// Stand-in for the ad SDK's executor factory (not in the tree): a single-thread scheduled executor, as ThreadPools asks.
public class ox_2 {
    public static ScheduledExecutorService ox(ThreadFactory factory) {
        return Executors.newSingleThreadScheduledExecutor(factory);
    }
}
