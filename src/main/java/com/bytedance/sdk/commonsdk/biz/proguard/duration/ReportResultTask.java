/*
 * As a Runnable, it runs the failure callback on whichever thread executes it; with no config on
 * the report it does nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/** Tells the report's config that it failed, with the code. */
public class ReportResultTask implements Runnable {
    public final ProfileReportTask task;
    public final int code;

    public ReportResultTask(ProfileReportTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public void run() {
        if (task.config != null) {
            task.config.onFail(code);
        }
    }
}
