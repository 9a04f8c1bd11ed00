/*
 * Runs the success callback on whichever thread executes it; nothing happens when the report has
 * no config.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/** Tells the report's config that it was sent. */
public class ReportSuccessTask implements Runnable {
    public final ProfileReportTask task;

    public ReportSuccessTask(ProfileReportTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.config != null) {
            task.config.onSuccess();
        }
    }
}
