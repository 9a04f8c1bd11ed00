/*
 * Logger with no app id: setAppId only logs a debug note. Its log builds a record without appId
 * and sends it to the registry's listener set, then to every named listener, skipping all work
 * when the registry has none.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import java.util.Iterator;
import java.util.List;

/**
 * 全局日志实例，不支持{@link #setAppId(String)}
 *
 */
public final class GlobalLogger extends Logger2 {

    @Override
    public void setAppId(String appId) {
        logDebug("You should not set appId on global logger instance");
    }

    @Override
    public void log(int level, int code, List<String> tags, Throwable throwable, String message, Object... args) {
        if (LoggerRegistry.hasNoListeners()) {
            return;
        }
        LogRecord record = LogRecord.newBuilder()
                .setLevel(level)
                .setCode(code)
                .setThreadName(Thread.currentThread().getName())
                .setThrowable(throwable)
                .setTags(mergeTags(tags))
                .setMessage(formatMessage(message, args))
                .build();
        LoggerRegistry.dispatch(record);
        // Every named listener gets the record, whatever its name.
        Iterator<LogListener> iterator = LoggerRegistry.namedIterator();
        while (iterator.hasNext()) {
            iterator.next().onLog(record);
        }
    }
}
