/*
 * Declares a logging interface with calls to initialize with an Android Context and a JSON config,
 * set a scheduler, flush, set a level and a tag, record events, log at info, debug, warn, verbose
 * and error levels, and release or close. The interface carries the @ATSApi key "alog", and each
 * method carries its own @ATSMethod number from 1 to 17.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

@ATSApi("alog")
public interface AlogApi {

    @ATSMethod(1)
    void initialize(Context context, JSONObject config);

    @ATSMethod(2)
    void setScheduler(ScheduledExecutorService executor);

    @ATSMethod(3)
    void flush();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void logEvent(Context context, String eventLabel, String eventTag);

    @ATSMethod(6)
    void setTag(String tag);

    @ATSMethod(7)
    void release();

    @ATSMethod(8)
    void logInfo(String tag, String msg);

    @ATSMethod(9)
    void logDebug(String tag, String msg);

    @ATSMethod(10)
    void logWarn(String tag, String msg);

    @ATSMethod(11)
    void logVerbose(String tag, String msg);

    /**
     * Takes only a tag and a throwable, while logWarnWithThrowable below also takes a message.
     */
    @ATSMethod(12)
    void logWarnThrowable(String tag, Throwable e);

    @ATSMethod(13)
    void logWarnWithThrowable(String tag, String msg, Throwable e);

    @ATSMethod(14)
    void logError(String tag, String msg);

    @ATSMethod(15)
    void logDebugWithThrowable(String tag, String msg, Throwable e);

    @ATSMethod(16)
    void logDebugThrowable(String tag, Throwable e);

    @ATSMethod(17)
    void close();
}
