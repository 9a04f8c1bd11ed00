/*
 * Counts down totalMillis in steps of intervalMillis on a java.util.Timer thread and relays each
 * tick and the end to a CountDownListener through a Handler bound to the constructing thread's
 * looper. start schedules a fresh TimerTask at a fixed rate; pause and stop discard the Timer;
 * resume starts a new one that continues from millisRemaining. state moves between START, PAUSE
 * and FINISH, and together with whether timer is null it decides which calls take effect.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timer;

import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.countdown.CountDownController;
import com.bytedance.sdk.commonsdk.biz.proguard.countdown.CountDownListener;
import com.game.mqmxjone.countdown.TimerState;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimer2 implements CountDownController {
    public TimerState state = TimerState.FINISH;
    public Timer timer;

    @Deprecated
    public CountDownTimer2() {
        // new Handler() binds to the calling thread's looper, so this must be built on a thread
        // that has one, and listener callbacks run on that thread.
        handler = new Handler();
    }

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        setTotalMillis(millisInFuture);
        setIntervalMillis(countDownInterval);
        handler = new Handler();
    }

    /**
     * Callers check timer for null first; nulling it lets start create a new Timer.
     */
    public final void cancelTimer() {
        timer.cancel();
        timer.purge();
        timer = null;
    }

    public TimerTask createTask() {
        return new TimerTask() {
            // Stays -1 until the first run, which fixes the time base for the later ticks.
            public long offset = -1;

            @Override
            public void run() {
                if (offset < 0) {
                    // Subtracting the time already elapsed lets a resumed countdown continue:
                    // total 10000, remaining 6000, first run at 50000 gives offset 46000, so a run
                    // at 51000 computes 10000 - (51000 - 46000) = 5000.
                    offset = scheduledExecutionTime() - (totalMillis - millisRemaining);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onTick(millisRemaining);
                            }
                        }
                    });
                } else {
                    millisRemaining = totalMillis - (scheduledExecutionTime() - offset);
                    // Copied into a final local so the posted callback reports this tick's value
                    // even if the Timer thread changes millisRemaining first.
                    final long remaining = millisRemaining;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onTick(remaining);
                            }
                        }
                    });
                    // The last tick can report zero or a negative amount when intervalMillis does
                    // not divide totalMillis; onFinish is posted after it.
                    if (millisRemaining <= 0) {
                        finishTimer(false);
                    }
                }
            }
        };
    }

    public final void finishTimer(final boolean cancelled) {
        // A null timer makes a second finish, or stop after a finish, reset or pause, do nothing
        // and post no callback.
        if (timer != null) {
            cancelTimer();
            // Restores the full time so a later start counts from the beginning.
            millisRemaining = totalMillis;
            state = TimerState.FINISH;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        if (cancelled) {
                            listener.onCancel();
                        } else {
                            listener.onFinish();
                        }
                    }
                }
            });
        }
    }

    public long getMillisRemaining() {
        return millisRemaining;
    }

    public TimerState getState() {
        return state;
    }

    @Deprecated
    public void setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
        millisRemaining = totalMillis;
    }

    @Deprecated
    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public boolean isFinished() {
        return state == TimerState.FINISH;
    }

    public boolean isStarted() {
        return state == TimerState.START;
    }

    @Override
    public void pause() {
        if (timer != null) {
            // Only a running timer pauses; millisRemaining keeps the last computed tick for
            // resume.
            if (state == TimerState.START) {
                cancelTimer();
                state = TimerState.PAUSE;
            }
        }
    }

    @Override
    public void reset() {
        if (timer != null) {
            cancelTimer();
        }
        // Unlike stop, reset posts no listener callback.
        millisRemaining = totalMillis;
        state = TimerState.FINISH;
    }

    @Override
    public void resume() {
        if (state == TimerState.PAUSE) {
            start();
        }
    }

    public void setOnCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        // Repeated start calls do nothing while running; a delay of 0 runs the first task at once,
        // which only sets offset and reports the current remaining time.
        if (timer == null && state != TimerState.START) {
            timer = new Timer();
            timer.scheduleAtFixedRate(createTask(), 0, intervalMillis);
            state = TimerState.START;
        }
    }

    @Override
    public void stop() {
        finishTimer(true);
    }

    public Handler handler;
    /**
     * 总时间ms：totalMillis
     */
    public long totalMillis;
    /**
     * 间隔时间ms：intervalMillis
     */
    public long intervalMillis;
    /**
     * 剩余时间ms：millisRemaining
     */
    public long millisRemaining;
    /**
     * Read when each posted callback runs, so a listener set or cleared later also affects
     * callbacks already posted.
     */
    public CountDownListener listener;
}
