/*
 * A mutable holder of one entry's fields. Only level, message and throwable can be read back here;
 * the rest are set-only, and newBuilder is the way to get a LogRecordBuilder that fills one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import java.util.List;

/** One log entry, filled by LogRecordBuilder and handed to the listeners. */
public class LogRecord {
    private long time;
    private String appId;
    private int level;
    private int code;
    private List<String> tags;
    private String message;
    private String threadName;
    private Throwable throwable;

    public static LogRecordBuilder newBuilder() {
        return new LogRecordBuilder();
    }

    public void setTime(long time) { this.time = time; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setLevel(int level) { this.level = level; }
    public int getLevel() { return level; }
    public void setCode(int code) { this.code = code; }
    /**
     * Stores the caller's list itself, so later changes to that list show in this record.
     */
    public void setTags(List<String> tags) { this.tags = tags; }
    public void setMessage(String message) { this.message = message; }
    public String getMessage() { return message; }
    public void setThreadName(String threadName) { this.threadName = threadName; }
    public void setThrowable(Throwable throwable) { this.throwable = throwable; }
    public Throwable getThrowable() { return throwable; }
}
