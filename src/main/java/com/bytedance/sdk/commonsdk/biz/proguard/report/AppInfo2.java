/*
 * Declares getters for a single report record: text values such as url, body and event name, and
 * integer values such as priority, retry count and status code; getTimestamp is marked deprecated.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

public interface AppInfo2 {

    int getPriority();

    String getAppName();

    String getUrl();

    String getBody();

    String getSessionId();

    String getEventName();

    int getLogLevel();

    String getEventTag();

    String getProcessName();

    String getUserId();

    int getRetryCount();

    @Deprecated
    long getTimestamp();

    int getStatusCode();
}
