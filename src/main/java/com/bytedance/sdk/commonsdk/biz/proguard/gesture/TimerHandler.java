/*
 * Runs the base execute on the main thread once the delay has passed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Runs its actions once the config's "delay" (ms) has passed after each start. */
public class TimerHandler extends RestartableHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TimerHandler(Context context) {
        super(context);
    }

    @Override
    public void execute() {
        // Clearing first means a restart resets the countdown instead of stacking runs; a missing
        // "delay" is 0.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(TimerHandler.super::execute, config.optLong("delay"));
    }
}
