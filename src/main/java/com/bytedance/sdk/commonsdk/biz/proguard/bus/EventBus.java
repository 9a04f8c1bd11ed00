/*
 * Runs a process-wide event bus on its own HandlerThread. BusEvent.post wraps the event in a
 * Message tagged MESSAGE_WHAT and sends it to that thread's handler, whose handleMessage checks
 * the tag and calls dispatch. dispatch then walks the subscriber collection, either on the main
 * looper or directly on the bus thread, depending on the event's queued flag. The handler is built
 * in the private constructor, so post and postDelayed work once getInstance has created the
 * singleton.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bus;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 使用独占线程的事件总线
 */
public class EventBus {
    private EventBus() {
        initHandlerThread();
    }

    public static final String THREAD_NAME = "DPBus";

    /**
     * Double-checked locking; the volatile instance field keeps other threads from seeing a partly
     * built bus.
     */
    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static volatile EventBus instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * asLifoQueue makes add push at the head, so dispatch visits the most recently registered
     * subscriber first. The deque's iterator is weakly consistent, so register or unregister
     * during a dispatch does not throw ConcurrentModificationException.
     */
    public final Collection<Subscriber> subscribers = Collections.asLifoQueue(new LinkedBlockingDeque<Subscriber>());

    public HandlerThread handlerThread;
    public Handler handler;

    public synchronized void initHandlerThread() {
        // Rebuilds both the thread and the handler if either is missing; synchronized keeps
        // concurrent callers from starting two threads.
        if (handler == null || handlerThread == null) {
            handlerThread = new HandlerThread(THREAD_NAME, Thread.NORM_PRIORITY);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (isBusMessage(msg)) {
                        dispatch((BusEvent) msg.obj);
                    }
                }
            };
        }
    }

    public void register(Subscriber subscriber) {
        // Duplicates are found by equals, so a subscriber registered twice is still called once
        // per event.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Subscriber subscriber) {
        try {
            subscribers.remove(subscriber);
        } catch (Throwable tr) {

        }
    }

    public void clear() {
        try {
            if (!subscribers.isEmpty()) {
                subscribers.clear();
            }
        } catch (Throwable tr) {
        }
    }

    public final static int MESSAGE_WHAT = 6688;

    public void post(BusEvent event) {
        Message msg = Message.obtain();
        msg.what = MESSAGE_WHAT;
        msg.obj = event;
        handler.sendMessage(msg);
    }

    public void postDelayed(BusEvent event, long delay) {
        Message msg = Message.obtain();
        msg.what = MESSAGE_WHAT;
        msg.obj = event;
        handler.sendMessageDelayed(msg, delay);
    }

    public final boolean isBusMessage(Message msg) {
        // The what and obj checks keep any other message sent to this handler from being cast to
        // BusEvent.
        return (msg.what == MESSAGE_WHAT && msg.obj instanceof BusEvent);
    }

    public final void dispatch(final BusEvent event) {
        Runnable dispatchAction = new Runnable() {
            @Override
            public void run() {
                for (final Subscriber subscriber : subscribers) {
                    try {
                        // With no subscribers this never runs, so handleTime stays 0.
                        event.markHandled();
                        subscriber.onEvent(event);
                    } catch (Throwable tr) {
                        Log.w(THREAD_NAME, "dpbus handle error: ", tr);
                    }
                }
            }
        };
        // Queued events are delivered on the main thread after the bus thread moves on; silent
        // events hold the bus thread until every subscriber has run.
        if (event.isQueued()) {
            mainHandler.post(dispatchAction);
        } else {
            dispatchAction.run();
        }
    }
}
