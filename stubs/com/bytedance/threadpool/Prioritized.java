package com.bytedance.threadpool;

// Stand-in for the vendor thread pool's Prioritized (not in the tree): a task's priority, as
// PriorityTask, NamedThreadFactory and ThreadPools call it.
public interface Prioritized {
    Priority getPriority();

    enum Priority {
        LOW(0), NORMAL(1), HIGH(2);

        private final int value;

        Priority(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}
