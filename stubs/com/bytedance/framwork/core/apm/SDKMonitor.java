package com.bytedance.framwork.core.apm;

import java.util.Map;

/** Stand-in for the vendor APM monitor instance (SDK not available): keeps its settings, collects nothing. */
public class SDKMonitor {
    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    public long collectDelay;
    public boolean stopCollect;

    public void setCollectDelay(long delay) {
        collectDelay = delay;
    }

    public void restoreCollectDelay() {
        collectDelay = 0;
    }

    public void setStopCollect(boolean stop) {
        stopCollect = stop;
    }

    public void deleteAllLogs() {
    }

    public void dropAllData() {
    }
}
