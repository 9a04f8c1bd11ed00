/*
 * Mutable holder for request settings: URL, params, headers, body, target class, stream format,
 * timeout, retries, length limit and flags. Fields are public, so they can be read or assigned
 * directly or through the getters and chained setters. Setters store references as given, so maps
 * passed in stay shared with the caller. The class only holds values; nothing here sends a
 * request.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request;

import com.bytedance.sdk.commonsdk.biz.proguard.download.DownloadUtils;

import java.util.Map;

public class RequestOptions {
    public Map<String, Object> params;
    public String url;
    public Class targetClass;
    public DownloadUtils.StreamOpener format;
    public boolean async;
    public int requestCode;
    /**
     * Non-zero defaults are retry on, maxLength 300, timeout 20, retryCount 10 and background on.
     * Every other field starts as null, false or 0 until set.
     */
    public boolean retry = true;
    public int maxLength = 300;
    public Map<String, Object> headers;
    public Object body;
    public int timeout = 20;
    public int retryCount = 10;
    public boolean secure;
    public boolean background = true;

    /**
     * Returns the stored map itself, so later changes to the map passed to setParams are visible
     * here.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public DownloadUtils.StreamOpener getFormat() {
        return format;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Object getBody() {
        return body;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isAsync() {
        return async;
    }

    /**
     * Each setter assigns one field and returns this, so calls chain, as in new
     * RequestOptions().setUrl(u).setTimeout(5).setRetry(false).
     */
    public RequestOptions setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public RequestOptions setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestOptions setFormat(DownloadUtils.StreamOpener format) {
        this.format = format;
        return this;
    }

    public RequestOptions setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    /**
     * retryCount and the retry flag are separate fields; setting one leaves the other unchanged.
     */
    public RequestOptions setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }


    public RequestOptions setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }


    public RequestOptions setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }


    public RequestOptions setRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public RequestOptions setBody(Object body) {
        this.body = body;
        return this;
    }


    public RequestOptions setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }


    public RequestOptions setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }


    public RequestOptions setHeaders(Map<String, Object> headers) {
        this.headers = headers;
        return this;
    }

    public boolean isRetry() {
        return retry;
    }

    public RequestOptions setBackground(boolean background) {
        this.background = background;
        return this;
    }

    public boolean isBackground() {
        return background;
    }

    public RequestOptions setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public boolean isSecure() {
        return secure;
    }

    /**
     * MODE_3_B and MODE_3_A are both 3, and MODE_4_B and MODE_4_A are both 4, so a comparison by
     * value cannot tell the A and B forms apart.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3_B = 3;
    public static final int MODE_4_B = 4;
    public static final int MODE_3_A = 3;
    public static final int MODE_4_A = 4;
}
