/*
 * Buffers JSON log records for one app ID in memory and moves them in batches into LogDatabase.
 * log stamps each record with the app ID, tags and current time; flush swaps the list out under
 * its lock and inserts the copy. Timed flushes run only after start registers with TimerManager,
 * and add forces a flush once 200 entries are waiting.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.model.LogEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.TimerManager;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.TimeEventListener;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ListUtils;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 日志缓冲区类，用于管理日志的缓存、批量发送和定时刷新
 * 实现了时间事件监听器接口，定期检查是否需要刷新日志
 */
public class LogBuffer implements TimeEventListener {

    // 存储日志条目的链表
    public final LinkedList<LogEntry> logs = new LinkedList<>();
    // 数据库发送器实例
    public LogDatabase sender;
    // 应用ID，用于标识不同的应用
    public String appId;
    // 是否禁用日志缓冲区
    public boolean disabled = false;

    public LogBuffer(Context context, String appId) {
        sender = LogDatabase.getInstance(context);
        this.appId = appId;
    }

    /**
     * 启动日志缓冲区，注册到时间事件分发器
     */
    public void start() {
        TimerManager.getInstance().register(this);
    }

    /**
     * 添加日志条目到缓冲区
     * 如果缓冲区已满，会先刷新日志
     *
     * @param entry 要添加的日志条目
     */
    public void add(LogEntry entry) {
        // At 200 waiting entries the buffer is forced out before appending, so a full buffer
        // drains instead of growing.
        if (logs.size() >= 200) {
            flush(System.currentTimeMillis(), true);
        }
        synchronized (logs) {
            logs.add(entry);
        }
    }

    /**
     * 记录日志的主要方法
     * 创建日志条目并添加到缓冲区
     *
     * @param categoryTag 分类标签
     * @param tag         标签
     * @param data        日志数据
     */
    public void log(String categoryTag, String tag, JSONObject data) {
        if (disabled || data == null) return;
        LogEntry entry = new LogEntry(appId, categoryTag, tag, data.toString(), System.currentTimeMillis());
        add(entry);
    }

    /**
     * 设置是否禁用日志缓冲区
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * 清空日志缓冲区
     */
    public void clear() {
        synchronized (logs) {
            logs.clear();
        }
    }

    // 上次刷新时间
    public long lastFlushTime = 0;
    // 批量发送日志的最小数量
    public final int batchSize = 5;
    // 刷新间隔时间（毫秒），默认2分钟
    public final int flushInterval = 2 * 60 * 1000;

    /**
     * 刷新日志缓冲区
     * 当日志数量达到批量大小或超过刷新间隔时执行
     *
     * @param currentTime 当前时间戳
     * @param force       是否强制刷新
     * @return 是否执行了刷新操作
     */
    public boolean flush(long currentTime, boolean force) {
        int count = logs.size();
        // With batchSize 5 and a 120000 ms interval, 3 entries flush only if forced or if more
        // than 120000 ms have passed since lastFlushTime; 5 entries flush at once; an empty list
        // never flushes and returns false.
        if (count > 0
                && (force || count >= batchSize || (currentTime - lastFlushTime) > flushInterval)) {

            lastFlushTime = currentTime;
            LinkedList<LogEntry> linked = null;
            synchronized (logs) {
                // Copying and clearing under the same lock means entries added during the database
                // insert stay for the next flush instead of being lost.
                linked = new LinkedList<>(logs);
                logs.clear();
            }

            if (!ListUtils.isEmpty(linked)) {
                try {
                    // Insert failures are swallowed, the copied entries are not put back, and
                    // flush still returns true.
                    sender.insertLogs(appId, linked);
                } catch (Exception e) {

                }
            }
            return true;
        }

        return false;
    }

    /**
     * 时间事件回调方法
     * 定期检查是否需要刷新日志
     *
     * @param timestamp 当前时间戳
     */
    @Override
    public void onTimeEvent(long timestamp) {
        if (disabled) return;
        flush(timestamp, false);
    }
}
