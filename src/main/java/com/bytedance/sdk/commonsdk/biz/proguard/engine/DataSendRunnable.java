/*
 * Saves the manager's environment snapshot to the database as a one-item event list, then asks the
 * main thread to run the sender task so the saved data can be uploaded; anything thrown along the
 * way is printed and dropped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.event.Event;
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventPackList;

import java.util.ArrayList;

public class DataSendRunnable implements Runnable {
    public final EventManager manager;

    public DataSendRunnable(EventManager eventManager) {
        this.manager = eventManager;
    }

    @Override
    public void run() {
        EventPackList record = EventManager.getEnvironment(this.manager);
        if (record != null) {
            try {
                ArrayList<Event> records = new ArrayList<>();
                records.add(record);
                // The snapshot is stored before any sending is scheduled, so it persists even when
                // the upload step is skipped below.
                this.manager.getDbHelper().saveEvents(records);
                String deviceId = this.manager.env.getDeviceId();
                // With no main handler, or with an empty device id, the record stays stored but no
                // send is triggered from here.
                if (this.manager.mainHandler == null || TextUtils.isEmpty(deviceId)) {
                    return;
                }
                // Posting to mainHandler makes runTask start from the handler's thread rather than
                // the worker that ran this runnable.
                this.manager.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        DataSendRunnable.this.manager.runTask(DataSendRunnable.this.manager.senderTask);
                    }
                });
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
