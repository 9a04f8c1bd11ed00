package com.bytedance.sdk.commonsdk.biz.proguard.logger;

/**
 * 日志监听器接口
 *
 */
public interface LogListener {
    /**
     * 日志触发时回调
     *
     * @param record 日志记录
     */
    void onLog(LogRecord record);
}
