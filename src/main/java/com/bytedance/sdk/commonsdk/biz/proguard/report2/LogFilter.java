package com.bytedance.sdk.commonsdk.biz.proguard.report2;

/**
 * 日志数据检查接口
 */
public interface LogFilter {
    /**
     * 检查单条日志数据
     * @param json 单条日志数据
     * @return 检查结果
     */
    boolean shouldRemove(String json);
}
