package com.bytedance.sdk.commonsdk.biz.proguard.upload;

/**
 * Reports an upload failure with the given code to the task's listener.
 */
public class PostResultTask implements Runnable {

    public final UploadTask owner;

    public final int code;

    public PostResultTask(UploadTask task, int errorCode) {
        this.owner = task;
        this.code = errorCode;
    }

    @Override
    public void run() {
        // The listener must be an UploadService.ResultCallback or the cast throws. UploadTask
        // posts code 0 or 1.
        if (owner.listener != null) {
            ((UploadService.ResultCallback) owner.listener).onFailure(code);
        }
    }
}
