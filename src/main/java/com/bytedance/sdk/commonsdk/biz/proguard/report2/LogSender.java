package com.bytedance.sdk.commonsdk.biz.proguard.report2;

/**
 * 日志发送器接口，定义发送日志的方法
 */
public interface LogSender {
    /**
     * 发送日志的方法
     * @param url API地址
     * @param data 日志数据
     * @return 返回发送结果
     */
    SendResponse sendLog(String url, byte[] data);
}
