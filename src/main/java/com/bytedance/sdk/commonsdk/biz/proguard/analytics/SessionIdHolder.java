/*
 * Reads and writes a session ID string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

public interface SessionIdHolder {
    String getSessionId();
    void setSessionId(String sessionId);
}
