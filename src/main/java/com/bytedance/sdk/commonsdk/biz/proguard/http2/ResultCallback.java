/*
 * Receives a parsed response value on success, or the failure exception.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http2;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(Exception e);
}
