/*
 * Stand-in for the vendor APM monitor instance (SDK not available): it holds the SDK's own log
 * pipeline that the tree has (monitor2 LogBuffer → monitor_log → LogUploader) and hands the
 * reporter's collect-delay and stop switches to it.
 */
package com.bytedance.framwork.core.apm;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.LogBuffer;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.LogUploader;

import java.util.Map;

public class SDKMonitor {
    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    public final String aid;
    public Context context;
    public LogBuffer logBuffer;
    public LogUploader uploader;

    SDKMonitor(String aid) {
        this.aid = aid;
    }

    /** Starts the pipeline: logged events buffer, go to monitor_log, and upload on the timer. */
    void start(Context context) {
        this.context = context;
        logBuffer = new LogBuffer(context, aid);
        logBuffer.start();
        uploader = new LogUploader(context, aid);
        uploader.start();
        uploader.refreshSettings();
    }

    /** Pauses uploads for delay ms (0 = until restored). */
    public void setCollectDelay(long delay) {
        if (uploader != null) uploader.suspend(delay);
    }

    public void restoreCollectDelay() {
        if (uploader != null) uploader.resume();
    }

    public void setStopCollect(boolean stop) {
        if (logBuffer != null) logBuffer.setDisabled(stop);
    }

    public void deleteAllLogs() {
        if (uploader != null) uploader.clearAllLogs();
    }

    public void dropAllData() {
        if (logBuffer != null) logBuffer.clear();
    }

    public SharedPreferences getSp() {
        return context.getSharedPreferences("monitor_config_" + aid, Context.MODE_PRIVATE);
    }
}
