/*
 * Fluent builder that fills one LogRecord through setters that each return the builder for
 * chaining; the constructor stamps the current time, which setTime can override.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import java.util.List;

public class LogRecordBuilder {

    /**
     * Created with the builder, so each builder produces exactly one record.
     */
    public final LogRecord record = new LogRecord();

    public LogRecordBuilder() {
        setTime(System.currentTimeMillis());
    }

    public LogRecordBuilder setTime(long time) {
        record.setTime(time);
        return this;
    }

    public LogRecordBuilder setAppId(String appId) {
        record.setAppId(appId);
        return this;
    }

    /**
     * Returns the same record every time; setters called after build still change a record already
     * handed out.
     */
    public LogRecord build() {
        return record;
    }

    public LogRecordBuilder setLevel(int level) {
        record.setLevel(level);
        return this;
    }

    public LogRecordBuilder setCode(int code) {
        record.setCode(code);
        return this;
    }

    public LogRecordBuilder setTags(List<String> tags) {
        record.setTags(tags);
        return this;
    }

    public LogRecordBuilder setMessage(String message) {
        record.setMessage(message);
        return this;
    }

    public LogRecordBuilder setThreadName(String threadName) {
        record.setThreadName(threadName);
        return this;
    }

    public LogRecordBuilder setThrowable(Throwable throwable) {
        record.setThrowable(throwable);
        return this;
    }

}
