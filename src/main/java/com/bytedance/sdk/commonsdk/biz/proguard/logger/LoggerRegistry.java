/*
 * Static registry of log listeners in two groups: an unnamed set that dispatch walks, and a map of
 * named listeners that loggers reach by name. AbstractLogger looks them up by its appId and
 * GlobalLogger walks them through namedIterator.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 日志监听器集合
 *
 */
public class LoggerRegistry {
    /**
     * Copy-on-write set: a listener added twice is kept once, and dispatch iterates a snapshot
     * while others add.
     */
    public static final CopyOnWriteArraySet<LogListener> listeners = new CopyOnWriteArraySet<>();
    public static final Map<String, LogListener> namedListeners = new ConcurrentHashMap<>();

    /**
     * 添加日志监听器
     *
     * @param listener 监听器
     */
    public static void addListener(LogListener listener) {
        listeners.add(listener);
    }

    /**
     * 向所有监听器分发日志记录
     *
     * @param record 日志记录
     */
    public static void dispatch(LogRecord record) {
        if (record == null) {
            return;
        }
        if (listeners.isEmpty()) {
            return;
        }
        Iterator<LogListener> iterator = listenerIterator();
        // 回调所有监听器
        while (iterator.hasNext()) {
            LogListener listener = iterator.next();
            listener.onLog(record);
        }
    }

    /**
     * 获取监听器
     *
     * @param name 监听器名称
     */
    public static LogListener getListener(String name) {
        // Null or empty names return null before the lookup, since ConcurrentHashMap rejects null
        // keys.
        return isValidName(name) ? namedListeners.get(name) : null;
    }

    /**
     * 设置命名监听器
     *
     * @param name     监听器名称
     * @param listener 监听器
     */
    public static void putListener(String name, LogListener listener) {
        // A second listener under the same name replaces the first.
        namedListeners.put(name, listener);
    }

    public static boolean isValidName(String name) {
        return name != null && name.length() > 0;
    }

    public static Iterator<LogListener> namedIterator() {
        return namedListeners.values().iterator();
    }

    public static Iterator<LogListener> listenerIterator() {
        return listeners.iterator();
    }

    /**
     * True only when both groups are empty; loggers then skip building records.
     */
    public static boolean hasNoListeners() {
        return listeners.isEmpty() && namedListeners.isEmpty();
    }
}
