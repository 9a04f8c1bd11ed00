/*
 * Wraps a task so that thread dumps and logs show the given name while it runs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/** Runs a task on a thread that carries the given name while it runs. */
public class NamedRunnable implements Runnable {
    public final Runnable task;
    public final String name;

    public NamedRunnable(Runnable task, String name) {
        this.task = task;
        this.name = name;
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        String old = thread.getName();
        thread.setName(name);
        try {
            task.run();
        } finally {
            // The finally block restores the earlier name even when the task throws, so the thread
            // doesn't carry this name into its next job.
            thread.setName(old);
        }
    }
}
