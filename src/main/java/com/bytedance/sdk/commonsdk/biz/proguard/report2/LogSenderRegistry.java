package com.bytedance.sdk.commonsdk.biz.proguard.report2;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志发送器注册表类
 * 用于管理不同类型的日志发送器和过滤器
 */
public class LogSenderRegistry {

    // 存储不同类型的日志发送器，使用ConcurrentHashMap确保线程安全
    public static final ConcurrentHashMap<String, LogSender> senders = new ConcurrentHashMap<>();

    // 存储不同类型的日志过滤器
    public static final ConcurrentHashMap<String, LogFilter> filters = new ConcurrentHashMap<>();

    /**
     * 注册日志发送器
     * @param type 发送器类型
     * @param sender 发送器实例
     */
    public static void registerSender(String type, LogSender sender) {
        // ConcurrentHashMap throws NullPointerException for a null type or sender. Registering the
        // same type again replaces the earlier entry.
        senders.put(type, sender);
    }

    /**
     * 注册日志过滤器
     * @param type 过滤器类型
     * @param filter 过滤器实例
     */
    public static void registerFilter(String type, LogFilter filter) {
        filters.put(type, filter);
    }

    /**
     * 检查是否需要过滤某条数据
     * @param type 过滤器类型
     * @param data 需要检查的数据
     * @return 是否需要过滤
     */
    public static boolean shouldFilter(String type, String data) {
        // Null or empty data returns false without a lookup. Otherwise a filter must already be
        // registered for the type, because the result of get is used directly.
        if (TextUtils.isEmpty(data)) return false;
        return filters.get(type).shouldRemove(data);
    }

    /**
     * 获取指定类型的日志发送器
     * @param type 发送器类型
     * @return 发送器实例
     */
    public static LogSender getSender(String type) {
        // MonitorReporter looks up its sender by its own appId.
        return senders.get(type);
    }

    /**
     * 获取指定类型的日志过滤器
     * @param type 过滤器类型
     * @return 过滤器实例
     */
    public static LogFilter getFilter(String type) {
        return filters.get(type);
    }

}
