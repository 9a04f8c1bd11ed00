/*
 * Read-only accessors for a request's count, type, token, URL and text fields; no setters.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request;

public interface RequestInfo {
    int getCount();

    String getContent();

    String getDescription();

    String getMessage();

    String getName();

    int getType();

    String getToken();

    String getUrl();
}
