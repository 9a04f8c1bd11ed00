/*
 * Declares a pluggable request call that takes a mode byte, a URL, a JSON body, headers, a format
 * byte, an encryption switch and a timeout, and returns bytes or throws RangersHttpException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import com.bytedance.applog.network.RangersHttpException;

import java.util.Map;

import org.json.JSONObject;

public interface HttpSender {
    byte MODE_GET = 0;
    byte MODE_POST = 1;

    byte FORMAT_PLAIN = 0;
    byte FORMAT_COMPRESSED = 1;

    byte[] request(byte mode, String url, JSONObject json, Map<String, String> headers, byte format, boolean encrypt, int timeout) throws RangersHttpException;
}
