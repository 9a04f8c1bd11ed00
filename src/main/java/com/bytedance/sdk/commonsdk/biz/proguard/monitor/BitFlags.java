/*
 * Keeps one process-wide long bit set that callers OR flags into with an optimistic
 * compare-and-set loop.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import java.util.concurrent.atomic.AtomicReference;

public class BitFlags {
    public static final AtomicReference<Long> flags = new AtomicReference<>(0L);

    public static void addFlag(long flag) {
        // Retry the compare-and-set a limited number of times
        for (int i = 0; i < 5; i++) {
            Long oldFlags = flags.get();
            long newFlags = oldFlags | flag;
            // Succeeds only if no other thread replaced the value since it was read; for example 1
            // | 32 stores 33.
            if(flags.compareAndSet(oldFlags, newFlags)) {
                break;
            }
        }
    }
}
