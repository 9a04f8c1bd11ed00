package com.bytedance.sdk.commonsdk.biz.proguard.crashcallback;

/**
 * Called on crash paths; CrashUploader catches and reports whatever it throws.
 */
public interface LogFlusher {
    /**
     * 将日志刷到文件
     * @param aid aid
     */
    void flush(String aid);
}
