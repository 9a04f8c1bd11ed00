/*
 * Reads values at a key path in nested JSON. parentOf walks every key but the last to reach the
 * object that holds the value, and each getter reads the last key from there, falling back to null
 * or a default when a step is missing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reading nested settings and headers of the crash SDK. */
public class JsonUtils {
    /** The object at the path of keys, or null where a step is missing. */
    private static JSONObject parentOf(JSONObject json, String... path) {
        // Stops at the first missing step, e.g. path a,b,c reads json.a.b and then key c; if a is
        // absent the result is null.
        for (int i = 0; json != null && i < path.length - 1; i++) {
            json = json.optJSONObject(path[i]);
        }
        return json;
    }

    public static String getString(JSONObject json, String... path) {
        JSONObject parent = parentOf(json, path);
        // optString with a null fallback gives null for a missing key.
        return parent == null ? null : parent.optString(path[path.length - 1], null);
    }

    public static int getInt(JSONObject json, int defaultValue, String... path) {
        JSONObject parent = parentOf(json, path);
        return parent == null ? defaultValue : parent.optInt(path[path.length - 1], defaultValue);
    }

    public static JSONArray getJSONArray(JSONObject json, String... path) {
        JSONObject parent = parentOf(json, path);
        return parent == null ? null : parent.optJSONArray(path[path.length - 1]);
    }

    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) return map;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Values are kept as org.json returns them, so nested objects stay JSONObject or
            // JSONArray.
            map.put(key, json.opt(key));
        }
        return map;
    }

    public static JSONArray toJsonArray(String[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String value : values) array.put(value);
        }
        return array;
    }
}
