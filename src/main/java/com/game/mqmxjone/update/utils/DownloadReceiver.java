package com.game.mqmxjone.update.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class DownloadReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String string = extras.getString("type");
        if (string.equals("err")) {
            onDownloadError(extras.getString("err"));
        } else if (string.equals("doing")) {
            int i = extras.getInt("progress");
            onDownloadProgress(i);
            if (i == 100) {
                onDownloadComplete();
            }
        }
    }

    public abstract void onDownloadComplete();

    public abstract void onDownloadError(String str);

    public abstract void onDownloadProgress(int i);
}
