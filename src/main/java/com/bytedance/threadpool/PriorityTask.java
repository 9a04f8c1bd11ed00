package com.bytedance.threadpool;

import java.util.UUID;

/**
 * Base for runnable tasks that order themselves by priority alone, so a PriorityBlockingQueue
 * hands out higher-priority tasks first; tasks of equal priority compare as 0.
 */
public abstract class PriorityTask implements Prioritized, Comparable, Runnable {

    public Prioritized.Priority priority = Priority.NORMAL;

    public String taskId;

    public PriorityTask() {
        taskId = UUID.randomUUID().toString() + "-" + System.nanoTime();
    }

    // Higher priority values sort first.
    public int compareByPriority(PriorityTask o) {
        if (this.getPriority().getValue() < o.getPriority().getValue())
            return 1;
        if (this.getPriority().getValue() > o.getPriority().getValue())
            return -1;
        return 0;
    }

    public Prioritized.Priority getPriority() {
        return priority;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when the other object is not a PriorityTask.
        return compareByPriority((PriorityTask)o);
    }
}
