/*
 * Base receiver that turns DownloadService's status broadcasts into callbacks. Type "err" goes to
 * onDownloadError with the exception text, type "doing" goes to onDownloadProgress, and a progress
 * of exactly 100 also goes to onDownloadComplete. Other types are ignored.
 */
package com.game.mqmxjone.update.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class DownloadReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String type = extras.getString("type");
        if (type.equals("err")) {
            onDownloadError(extras.getString("err"));
        } else if (type.equals("doing")) {
            int progress = extras.getInt("progress");
            onDownloadProgress(progress);
            // Completion is reported after the progress callback for the same value.
            if (progress == 100) {
                onDownloadComplete();
            }
        }
    }

    public abstract void onDownloadComplete();

    public abstract void onDownloadError(String error);

    public abstract void onDownloadProgress(int progress);
}
