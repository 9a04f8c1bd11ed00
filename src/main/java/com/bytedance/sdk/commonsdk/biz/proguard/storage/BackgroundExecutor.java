/*
 * Creates the thread lazily with double-checked locking on the class. The thread is started before
 * it is published to the volatile field, so no caller can get a thread that is not yet running,
 * and later calls skip the lock.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

/** The crash SDK's shared background thread: one started SafeHandlerThread. */
public class BackgroundExecutor {
    private static volatile SafeHandlerThread instance;

    public static SafeHandlerThread getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    SafeHandlerThread thread = new SafeHandlerThread("npth_default");
                    thread.startThread();
                    instance = thread;
                }
            }
        }
        return instance;
    }
}
