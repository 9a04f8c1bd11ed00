/*
 * A started service that keeps one UpdateReceiver registered for the update, re-download and
 * cancel actions for as long as it runs, so the receiver's stored progress lasts between
 * broadcasts. RootActivity starts it when the download options ask for background mode.
 */
package com.game.mqmxjone.update.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class UpdateService extends Service {
    public UpdateReceiver receiver = new UpdateReceiver();

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        registerReceiver(this.receiver, new IntentFilter(getPackageName() + UpdateReceiver.ACTION_UPDATE));
        registerReceiver(this.receiver, new IntentFilter(getPackageName() + UpdateReceiver.ACTION_RE_DOWNLOAD));
        registerReceiver(this.receiver, new IntentFilter(getPackageName() + UpdateReceiver.ACTION_DOWNLOAD_CANCEL));
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        // One call removes all three registrations, since they share the same receiver instance.
        unregisterReceiver(this.receiver);
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
