/*
 * Carries an HTTP status code, body bytes and optional headers from an HttpClient call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http;

import androidx.annotation.Nullable;

import java.util.Map;

public class HttpResponse {
    public Map<String, String> headers;
    public byte[] body;
    public int statusCode;

    public HttpResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public HttpResponse(int statusCode, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    @Nullable
    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return this.body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

}
