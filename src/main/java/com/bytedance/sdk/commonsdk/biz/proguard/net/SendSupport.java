/*
 * send posts a body as UTF-8 JSON to each address in turn and returns the first HTTP code any
 * address gives, even an error code; it moves on to the next address only when a post throws.
 * sendVerify builds a single address from the first log URL plus a verify_key parameter and counts
 * only 200 as success. isServerError and shouldBackoff let callers treat 5xx and 429 codes as
 * reasons to back off.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.net;

import android.net.Uri;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.commonsdk.biz.proguard.device.AppLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.engine.EventManager;
import com.bytedance.sdk.commonsdk.biz.proguard.params.SessionConfig;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts packs to the log server: each address in turn until one answers; the answer's HTTP code
 * is the result (-1 when none answered).
 */
public class SendSupport {

    public static int send(String[] uris, byte[] data, SessionConfig config) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        for (String uri : uris) {
            try {
                // Any returned code ends the loop, so a 500 from the first address is returned
                // without trying the second.
                return AppLog.getNetClient().post(uri, data, headers).statusCode;
            } catch (Throwable t) {
                AppLogger.log("send failed " + uri, t);
            }
        }
        // Also the result for an empty address array.
        return -1;
    }

    /** Sends one event (or, with none, a heartbeat) to the event verifier for that key. */
    public static boolean sendVerify(EventManager manager, JSONObject event, String key) {
        String[] uris = manager.getUriConfig().getAppLogUrls();
        if (uris == null || uris.length == 0) {
            return false;
        }
        String uri = Uri.parse(uris[0]).buildUpon().appendQueryParameter("verify_key", key).build().toString();
        JSONObject body = event != null ? event : new JSONObject();
        return send(new String[] {uri}, body.toString().getBytes(StandardCharsets.UTF_8), manager.config) == 200;
    }

    public static boolean isServerError(int code) {
        return code >= 500 && code < 600;
    }

    /** Codes after which sending should pause: the server is overloaded or failing. */
    public static boolean shouldBackoff(int code) {
        return code == 429 || isServerError(code);
    }
}
