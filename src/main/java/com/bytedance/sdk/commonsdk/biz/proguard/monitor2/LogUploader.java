/*
 * Uploads one app's stored monitor logs from the shared LogDatabase on timer ticks. start
 * registers this object with TimerManager and a MonitorReporter filter with LogSenderRegistry.
 * Each onTimeEvent may end a timed pause and then calls maybeUpload, which weighs the pending
 * count, the threshold and the elapsed time before running uploadPendingLogs. A batch is read
 * oldest first, wrapped into a JSON array with the header info and handed to LogSenderRegistry.
 * Its rows are deleted only when that call returns true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.config2.ReportConfigRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.report2.LogFilter;
import com.bytedance.sdk.commonsdk.biz.proguard.report2.LogSenderRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.report2.MonitorReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.model.LogEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.TimeEventListener;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.TimerManager;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ListUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader implements TimeEventListener {
    public JSONObject headerInfo;
    public long pauseStartTime;
    public long pauseDuration;
    /**
     * A value of 0 makes the elapsed-time test pass on the first check that finds pending logs.
     */
    public long lastUploadTime = 0;
    public int uploadIntervalSeconds = 120;
    public int uploadThreshold = 100;
    /**
     * active is cleared by suspend and set by resume; stopped is set by stop and never cleared in
     * this class.
     */
    public volatile boolean active = true;
    public volatile boolean stopped = false;
    public Context context;
    public LogDatabase database;
    public String appId;

    public LogUploader(Context context, String appId) {
        this.context = context;
        this.database = LogDatabase.getInstance(context);
        this.appId = appId;
    }

    public final void setUploadIntervalSeconds(int uploadIntervalSeconds) {
        if (uploadIntervalSeconds <= 0) {
            return;
        }
        this.uploadIntervalSeconds = uploadIntervalSeconds;
    }

    /**
     * appId must be a decimal integer string, or Integer.parseInt throws NumberFormatException,
     * which uploadPendingLogs does not catch.
     */
    public final List<LogEntry> loadPendingLogs(int limit) {
        int id = Integer.parseInt(this.appId);
        return this.database.queryLogs(id, limit);
    }

    public void start() {
        TimerManager.getInstance().register(this);
        LogSenderRegistry.registerFilter(this.appId, new MonitorReporter(this.context, this.appId));
    }

    /**
     * With a positive pauseDuration, onTimeEvent resumes once more than that many milliseconds
     * have passed; with 0 or less, only resume re-enables uploading.
     */
    public void suspend(long pauseDuration) {
        this.active = false;
        this.pauseStartTime = System.currentTimeMillis();
        this.pauseDuration = pauseDuration;
    }

    public final void setHeaderInfo(JSONObject headerInfo) {
        this.headerInfo = headerInfo;
    }

    /**
     * Returns true when idle or nothing is pending, the upload result when one runs, and false
     * when no trigger fires. With the defaults, 101 pending logs trigger an upload, as do more
     * than 120 whole seconds since the last one; 100 logs after 120.9 s do not, since the seconds
     * truncate to 120.
     */
    public boolean maybeUpload(boolean forceUpload) {
        if (!this.active || this.stopped) {
            return true;
        }
        long nowMills = System.currentTimeMillis();
        long totalLogCount = getPendingLogCount();
        if (totalLogCount <= 0) {
            return true;
        }
        if (forceUpload || this.uploadThreshold < totalLogCount || (nowMills - this.lastUploadTime) / 1000 > this.uploadIntervalSeconds) {
            // Stamped before uploading, so the interval restarts even when the upload fails.
            this.lastUploadTime = nowMills;
            return uploadPendingLogs();
        }
        return false;
    }

    public final boolean sendPayload(JSONArray logReportArray, boolean dropSample) {
        try {
            JSONObject payload = new JSONObject();
            if (JsonUtils.isEmpty(logReportArray)) {
                return false;
            }
            payload.put("data", logReportArray);
            // Without header info nothing is handed to LogSenderRegistry and false is returned.
            // uploadPendingLogs then keeps the batch.
            if (this.headerInfo != null) {
                payload.put("header", this.headerInfo);
                return LogSenderRegistry.shouldFilter(this.appId, payload.toString());
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public int clearAllLogs() {
        // Integer.MAX_VALUE as the _id bound removes every row of this app whose _id fits in an
        // int.
        return deleteLogsUpTo(Integer.MAX_VALUE);
    }

    public final int deleteLogsUpTo(long logId) {
        return this.database.deleteAppLogsUpTo(this.appId, logId);
    }

    public final void setUploadThreshold(int uploadThreshold) {
        if (uploadThreshold <= 0) {
            return;
        }
        this.uploadThreshold = uploadThreshold;
    }

    public boolean uploadPendingLogs() {
        // Reads at most uploadThreshold rows, so one call never sends more than the trigger count.
        List<LogEntry> logEntries = loadPendingLogs(this.uploadThreshold);
        if (ListUtils.isEmpty(logEntries)) {
            return true;
        }
        boolean consume = false;
        long maxId = -1;
        try {
            JSONArray array = new JSONArray();
            List<LogEntry> list = new LinkedList<>();
            for (LogEntry logEntry : logEntries) {
                long id = logEntry.id;
                // maxId includes rows whose data fails to parse, so those rows are deleted after a
                // successful send although they were left out of the array.
                if (id > maxId) {
                    maxId = id;
                }
                String rawPayload = logEntry.data;
                list.add(logEntry);
                try {
                    JSONObject realData = new JSONObject(rawPayload);
                    realData.put("log_id", id);
                    // Each item becomes an object with payload and log_type, and the stored JSON
                    // gains its row id and the send time.
                    realData.put("d_s_t", System.currentTimeMillis());
                    JSONObject originalData = new JSONObject();
                    originalData.put("payload", realData);
                    originalData.put("log_type", realData.opt("log_type"));
                    array.put(originalData);
                } catch (Throwable th) {
                }
            }
            consume = sendPayload(array, false);
            if (consume) {
                // Rows stay in place when sendPayload returns false, so the next trigger sends
                // them again.
                deleteLogsUpTo(maxId);
            }
        } catch (Throwable th2) {
        }
        return consume;
    }

    public void refreshSettings() {
        // The setters ignore values of 0 or less, so such a config keeps the previous interval and
        // threshold.
        setUploadIntervalSeconds(ReportConfigRegistry.getReportInterval(this.appId));
        setUploadThreshold(ReportConfigRegistry.getReportCount(this.appId));
        setHeaderInfo(ReportConfigRegistry.getJsonHeaderInfo(this.appId));
        LogFilter filter = LogSenderRegistry.getFilter(this.appId);
        if (filter instanceof MonitorReporter) {
            ((MonitorReporter) filter).resetCollectState();
        }
    }

    public void stop() {
        this.stopped = true;
    }

    public void resume() {
        this.active = true;
        this.pauseDuration = 0L;
    }

    public final long getPendingLogCount() {
        return this.database.countForApp(this.appId);
    }

    @Override
    public void onTimeEvent(long nowMills) {
        // resume clears pauseDuration, so a pause ends only once; the upload check runs on every
        // tick, including the one that resumes.
        if (this.pauseDuration > 0 && nowMills - this.pauseStartTime > this.pauseDuration) {
            resume();
        }
        maybeUpload(false);
    }
}
