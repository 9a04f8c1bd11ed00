/*
 * Abstracts HTTP post with a byte body and get, both returning an HttpResponse.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http;

import java.util.Map;

public interface HttpClient {
    HttpResponse post(String url, byte[] body, Map<String, String> params) throws Exception;

    HttpResponse get(String url, Map<String, String> params) throws Exception;
}
