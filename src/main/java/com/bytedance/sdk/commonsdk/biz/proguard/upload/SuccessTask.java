/*
 * UploadTask posts this to the main thread, where it casts the owner's listener and calls
 * onSuccess.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.upload;

/**
 * Reports a successful upload to the task's listener.
 */
public class SuccessTask implements Runnable {

    public final UploadTask owner;

    public SuccessTask(UploadTask task) {
        this.owner = task;
    }

    @Override
    public void run() {
        // A null listener is skipped, and a listener that is not an UploadService.ResultCallback
        // makes the cast throw ClassCastException.
        if (owner.listener != null) {
            ((UploadService.ResultCallback) owner.listener).onSuccess();
        }
    }
}
