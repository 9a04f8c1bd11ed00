/*
 * Accumulates the running time of a named event across start, pause and resume calls, using
 * startTime for the open segment and -1 while paused; pause folds the open segment into
 * totalElapsed, and resume opens a new one only when none is open.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.os.SystemClock;
import com.bytedance.sdk.commonsdk.biz.proguard.logger.Logger;

public class DurationEvent {
    public final String eventName;
    public final Logger logger;
    /**
     * -1 marks no open segment, so a fresh event counts as paused.
     */
    public long startTime = -1;
    public long totalElapsed = 0;

    public DurationEvent(Logger logger, String eventName) {
        this.logger = logger;
        this.eventName = eventName;
    }

    public void start(long startTime) {
        this.startTime = startTime;
        if (logger != null) {
            logger.logWithCode(4, "[DurationEvent:{}] Start at:{}", eventName,startTime);
        }
    }
    public void pause(long pauseTime) {
        // A startTime of 0 or less means nothing is running, so nothing is added.
        if (pauseTime > 0 && startTime > 0) {
            if (logger != null) {
                logger.logWithCode(4, "[DurationEvent:{}] Pause at:{}", eventName,pauseTime);
            }

            // 暂停时间不晚于开始时间时，改取当前系统时间
            if (pauseTime <= startTime) {
                pauseTime = SystemClock.elapsedRealtime();
            }

            // For example, start(100) then pause(250) adds 150.
            totalElapsed += (pauseTime - startTime);
            startTime = -1;

        }
    }

    public void resume(long resumeTime) {
        // Because startTime begins at -1, resume also works before any start.
        if (resumeTime > 0 && startTime < 0) {
            start(resumeTime);
            if (logger != null) {
                logger.logWithCode(4, "[DurationEvent:{}] Resume at:{}", eventName,resumeTime);
            }
        }
    }



}
