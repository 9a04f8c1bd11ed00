/*
 * Logger that writes each record to Android's Log under its tag instead of the registry, so it
 * runs even with no listeners registered; the record carries no appId.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import android.util.Log;

import java.util.List;

/**
 * 原生日志实现
 *
 */
public class NativeLogger extends Logger2 {
    /**
     * Android log tag; the no-argument constructor keeps this default.
     */
    public String tag = "NativeLoggerImpl";

    public NativeLogger() {
    }

    public NativeLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(int level, int code, List<String> tags, Throwable throwable, String message, Object... args) {
        LogRecord record = LogRecord.newBuilder()
                .setLevel(level)
                .setCode(code)
                .setThreadName(Thread.currentThread().getName())
                .setThrowable(throwable)
                .setTags(mergeTags(tags))
                .setMessage(formatMessage(message, args))
                .build();
        // Level 0 is verbose, 2 info, 3 warning, 4 and 5 error; 1 and any other value go to debug.
        switch (record.getLevel()) {
            case 0:
                Log.v(tag, record.getMessage(), record.getThrowable());
                break;
            case 2:
                Log.i(tag, record.getMessage(), record.getThrowable());
                break;
            case 3:
                Log.w(tag, record.getMessage(), record.getThrowable());
                break;
            case 4:
            case 5:
                Log.e(tag, record.getMessage(), record.getThrowable());
                break;
            default:
                Log.d(tag, record.getMessage(), record.getThrowable());
                break;
        }
    }
}
