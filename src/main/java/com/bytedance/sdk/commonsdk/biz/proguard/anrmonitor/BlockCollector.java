package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.content.Context;

/** Drives the ANR poller, started and stopped by PerfMonitor; a tick records nothing here. */
public class BlockCollector {
    private AnrPoller poller;

    public BlockCollector(Context context) {
    }

    public void startCollecting() {
        if (poller == null) {
            poller = new AnrPoller(this);
        }
    }

    public void stopCollecting() {
        if (poller != null) {
            poller.stop();
            poller = null;
        }
    }

    public void startMonitoring() {
    }

    public void pauseMonitoring() {
    }

    public void resumeMonitoring() {
    }

    public void collect() {
    }
}
