/*
 * Builds a fixed task list and schedules each task on the given handler. The list holds one
 * DeviceIdTask that starts at once and repeats every 15000 ms until it finds an id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.scheduling;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {
    public List<DelayedTask> tasks;

    public TaskScheduler(Handler handler, Context ctx) {
        List<DelayedTask> arrayList = new ArrayList<>(3);
        this.tasks = arrayList;
        arrayList.add(new DeviceIdTask(handler, 0, 15000));
    }

    public static TaskScheduler create(Handler handler, Context ctx) {
        return new TaskScheduler(handler, ctx);
    }

    public void executeAll() {
        ExceptionLogger.log("[ScheduleTaskManager] execute, task size=" + this.tasks.size());
        for (DelayedTask task : this.tasks) {
            // Each schedule call is guarded, so one failing task does not stop the rest.
            try {
                task.schedule();
            } catch (Throwable ignored) {
            }
        }
    }
}
