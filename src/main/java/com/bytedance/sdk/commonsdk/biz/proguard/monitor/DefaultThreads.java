/*
 * Lazily starts one shared background HandlerThread and its Handler, which are created together
 * under a class lock with double-checked volatile reads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.os.Handler;
import android.os.HandlerThread;

public class DefaultThreads {
    public static volatile HandlerThread thread;
    public static volatile Handler handler;
    public static volatile Handler secondaryHandler;

    public static Handler getHandler() {
        if(handler == null) {
            getThread();
        }

        return handler;
    }

    public static HandlerThread getThread() {
        if(thread == null) {
            synchronized (DefaultThreads.class) {
                if(thread == null) {
                    HandlerThread t = new HandlerThread("default_npth_thread");
                    t.start();
                    // handler is assigned before thread is published, so a caller that sees a
                    // non-null thread also finds handler set.
                    handler = new Handler(t.getLooper());
                    thread = t;
                }
            }
        }

        return thread;
    }
}
