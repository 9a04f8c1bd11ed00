/*
 * Chooses post or get from the method byte, uses a new DefaultHttpClient for each request, and
 * returns the reply body as text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import com.bytedance.sdk.commonsdk.biz.proguard.network2.DefaultHttpClient;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/** An analytics instance's HTTP client: method 1 posts the JSON body, any other gets. */
public class NetClient {
    public String request(byte method, String url, JSONObject body, Map<String, String> headers, byte type,
                          boolean encrypt, int timeout) throws Exception {
        DefaultHttpClient client = new DefaultHttpClient();
        // A null body is posted as zero bytes; otherwise the JSON text is sent as UTF-8.
        byte[] answer = method == 1
                ? client.post(url, body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8), headers).body
                : client.get(url, headers).body;
        // A reply without a body gives null rather than an empty string.
        return answer == null ? null : new String(answer, StandardCharsets.UTF_8);
    }
}
