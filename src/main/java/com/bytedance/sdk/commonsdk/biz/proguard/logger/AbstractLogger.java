/*
 * Base logger that turns a call into a LogRecord. Its log formats the message, merges tags, and
 * dispatches the record to the registry's listener set, then to the named listener whose name
 * equals this logger's appId. setAppId also stores this logger in a static map that getLogger
 * reads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内部日志实现
 *
 */
public abstract class AbstractLogger implements Logger {
    /**
     * 记录当前日志实例对应的appId
     */
    public String appId;
    /**
     * 日志的默认标签
     */
    public final List<String> tags = new ArrayList<>();

    /**
     * 存储appId与logger的映射关系
     */
    public static final Map<String, Logger> loggersByAppId = new ConcurrentHashMap<>();

    public static Logger getLogger(String appId) {
        return loggersByAppId.get(appId);
    }

    /**
     * Every record from this instance carries this tag first, since mergeTags puts the instance's
     * tags ahead of passed ones.
     */
    public AbstractLogger() {
        // 每个日志实例创建时默认添加它的唯一标识
        tags.add("logger@" + hashCode());
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
        // A later logger bound to the same appId replaces the earlier entry.
        loggersByAppId.put(appId, this);
        // 提醒实例绑定目标
        logWarn("Current logger bind to appId {}", appId);
    }

    /**
     * Each {} takes the next arg, with null shown as empty text. Spare args are ignored and
     * placeholders past the last arg vanish: "a {} b {} c" with one arg x gives "a x b  c". Any
     * throwable returns the raw message.
     */
    public String formatMessage(String message, Object... args) {
        try {
            StringBuilder result = new StringBuilder();
            if (args == null || args.length == 0 || !message.contains("{}")) {
                result.append(message);
            } else {
                int formatIndex = 0;
                final int length = message.length();
                for (int i = 0; i < length; i++) {
                    final char ch = message.charAt(i);
                    // BLANK stands in past the end, so a trailing { is copied as is.
                    final char next = (i < length - 1) ? message.charAt(i + 1) : BLANK;
                    if (ch == '{' && next == '}') {
                        if (formatIndex < args.length) {
                            result.append(toSafeString(args[formatIndex++]));
                        }
                        i++;
                    } else {
                        result.append(ch);
                    }
                }
            }
            return result.toString();
        } catch (Throwable ignored) {
        }
        return message;
    }

    public List<String> mergeTags(List<String> tags) {
        if (tags == null || tags.size() <= 0) {
            // Returns this instance's own list, not a copy, when no tags are given.
            return this.tags;
        }
        List<String> result = new ArrayList<>();
        result.addAll(this.tags);
        result.addAll(tags);
        return result;
    }

    public void log(int level, int code, List<String> tags, Throwable throwable, String message, Object... args) {
        // Skips building and formatting entirely when the registry has no listeners.
        if (LoggerRegistry.hasNoListeners()) {
            return;
        }
        LogRecord record = LogRecord.newBuilder()
                .setAppId(appId)
                .setLevel(level)
                .setCode(code)
                .setThreadName(Thread.currentThread().getName())
                .setThrowable(throwable)
                .setTags(mergeTags(tags))
                .setMessage(formatMessage(message, args))
                .build();
        // 分发日志，支持多listeners
        LoggerRegistry.dispatch(record);
        LogListener listener = LoggerRegistry.getListener(appId);
        if (listener != null) {
            listener.onLog(record);
        }
    }

    public final String toSafeString(Object object) {
        return object != null ? object.toString() : "";
    }

    public static final char BLANK = ' ';
}
