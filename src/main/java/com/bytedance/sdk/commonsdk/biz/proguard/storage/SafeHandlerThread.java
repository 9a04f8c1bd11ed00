/*
 * Wraps a HandlerThread so callers can post Runnables before its Looper exists. Until
 * onLooperPrepared creates the Handler, enqueueAtTime buffers each message with its absolute
 * uptime in delayedMessages. Once the handler is set, the first posted FlushTask replays buffered
 * messages into the real MessageQueue, and later posts go straight to the Handler. The lock makes
 * the check-and-buffer step atomic with handler assignment, so every buffered message is in the
 * queue before the flush runs. Callers must call startThread, and Looper.loop is re-entered after
 * any Throwable so a failing task does not end the thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor.PerfMonitor;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SafeHandlerThread {

    /**
     * Holds messages posted before the Handler existed, each with the absolute uptime it was
     * scheduled for.
     */
    public final Queue<DelayedMessage> delayedMessages = new ConcurrentLinkedQueue<>();

    /**
     * Drained with sendMessageAtFrontOfQueue before delayedMessages, so these messages go ahead of
     * any already queued work.
     */
    public final Queue<Message> frontMessages = new ConcurrentLinkedQueue<>();


    /**
     * Guards the null check and buffer add in enqueueAtTime against the handler assignment in
     * onLooperPrepared.
     */
    public final Object lock = new Object();
    /**
     * Null until the looper thread is prepared; volatile so posting threads see the assignment
     * without taking the lock.
     */
    public volatile Handler handler;

    public final HandlerThread thread;

    /**
     * A null Runnable matches null entries or messages without a callback; otherwise an entry
     * matches when the Runnable equals its message's callback.
     */
    public static final Filter<DelayedMessage, Runnable> runnableFilter = new Filter<DelayedMessage, Runnable>() {
        @Override
        public boolean matches(DelayedMessage a, Runnable b) {
            if (b == null) {
                return a == null || a.message == null || a.message.getCallback() == null;
            }
            return a != null && a.message != null && b.equals(a.message.getCallback());
        }
    };
    public static final Filter<Message, Runnable> messageFilter = new Filter<Message, Runnable>() {
        @Override
        public boolean matches(Message a, Runnable b) {
            if (b == null) {
                return a == null || a.getCallback() == null;
            }
            return a != null && b.equals(a.getCallback());
        }
    };


    public SafeHandlerThread(String name) {
        this.thread = new LooperThread(name);
    }

    public void startThread() {
        thread.start();
    }

    /**
     * Removes every element the matcher accepts for condition, returning false for a null or empty
     * collection or a null matcher. An exception during iteration is swallowed, so removal can
     * stop part way and the result reflects only what was removed so far.
     */
    public static <L, O> boolean removeMatching(Collection<L> collection, O condition, Filter<? super L, O> matcher) {
        if (collection == null || collection.isEmpty() || matcher == null) return false;
        boolean removedAny = false;
        try {
            Iterator<? extends L> iterator = collection.iterator();
            L next;
            while (iterator.hasNext()) {
                next = iterator.next();
                if (matcher.matches(next, condition)) {
                    iterator.remove();
                    removedAny = true;
                }
            }
        } catch (Throwable e) {

        }
        return removedAny;
    }

    @Nullable
    public Handler getHandler() {
        return handler;
    }

    public final boolean post(Runnable message) {
        return enqueueMessage(obtainMessage(message), 0L);
    }

    public final boolean postDelayed(Runnable message, long delay) {
        return enqueueMessage(obtainMessage(message), delay);
    }

    /**
     * A Runnable may still sit in a buffer or in the Handler's queue, so both places are cleared.
     */
    public final void removeCallbacks(Runnable message) {
        if (!delayedMessages.isEmpty() || !frontMessages.isEmpty()) {
            removeMatching(delayedMessages, message, runnableFilter);
            removeMatching(frontMessages, message, messageFilter);
        }
        if (handler != null) {
            handler.removeCallbacks(message);
        }
    }


    public final boolean enqueueMessage(Message msg, long delayMillis) {
        // Negative delays clamp to zero; for example postDelayed(r, -50) at uptime 1000 is
        // scheduled at 1000.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return enqueueAtTime(msg, SystemClock.uptimeMillis() + delayMillis);
    }

    public final boolean enqueueAtTime(Message msg, long uptimeMillis) {
        Handler tmp;
        // The fast path reads the volatile field without locking; the recheck under the lock
        // buffers a message only while the handler is unassigned, so the FlushTask posted after
        // assignment is sure to see it.
        if ((tmp = handler) == null) {
            synchronized (lock) {
                if ((tmp = handler) == null) {
                    delayedMessages.add(new DelayedMessage(msg, uptimeMillis));
                    return true;
                }
            }
        }
        try {
            // A send that throws is still reported as true.
            return tmp.sendMessageAtTime(msg, uptimeMillis);
        } catch (Throwable e) {
            return true;
        }
    }

    public HandlerThread getThread() {
        return thread;
    }

    /**
     * The handler may still be null here; Handler's send methods set the message target when it is
     * finally sent.
     */
    public final Message obtainMessage(Runnable callback) {
        return Message.obtain(handler, callback);
    }

    public interface Filter<A, B> {
        boolean matches(A a, B b);
    }

    public static class DelayedMessage {
        public Message message;
        public long timeMillis;

        public DelayedMessage(Message message, long timeMillis) {
            this.message = message;
            this.timeMillis = timeMillis;
        }
    }

    public class FlushTask implements Runnable {

        @Override
        public void run() {
            // 将 delayMessages 的消息按时间先后顺序依次加入MessageQueue
            drainFront();
            drainDelayed();
        }

        /**
         * Each buffered message is replayed at its original absolute time, so one whose time has
         * passed runs at once and later ones keep their remaining delay.
         */
        public void drainDelayed() {
            while (!delayedMessages.isEmpty()) {
                DelayedMessage msg = delayedMessages.poll();
                if (handler != null) {
                    try {
                        handler.sendMessageAtTime(msg.message, msg.timeMillis);
                    } catch (Throwable e) {

                    }
                }
            }
        }

        public void drainFront() {
            while (!frontMessages.isEmpty()) {
                if (handler != null) {
                    try {
                        handler.sendMessageAtFrontOfQueue(frontMessages.poll());
                    } catch (Throwable e) {
                    }
                }
            }
        }
    }

    public class LooperThread extends HandlerThread {

        public volatile int errorCount = 0;
        public volatile boolean errorReported = false;

        public LooperThread(String name) {
            super(name);
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (lock) {
                handler = new Handler();
            }
            handler.post(new FlushTask());
            // Looper.loop is re-entered after every Throwable, calling PerfMonitor.startMonitoring
            // each time. The first five errors are logged as NPTH_CATCH, then one NPTH_ERR_MAX
            // report is sent, and after that errors are only counted.
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    try {
                        PerfMonitor.startMonitoring();
                        if (errorCount < 5) {
                            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
                        } else if (!errorReported) {
                            errorReported = true;
                            EnsureFacade.getReporter().logThrowable("NPTH_ERR_MAX", new RuntimeException());
                        }
                        errorCount += 1;
                    } catch (Throwable t) {

                    }
                }
            }
        }
    }
}
