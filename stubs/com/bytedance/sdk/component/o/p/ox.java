package com.bytedance.sdk.component.o.p;

// Stand-in for the ad SDK's thread wrapper (not in the tree): a plain Thread, as NamedThreadFactory makes it.
public class ox extends Thread {
    public ox(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }
}
