package com.bytedance.sdk.commonsdk.biz.proguard.util;

import org.json.JSONArray;
import org.json.JSONException;

/** A JSON array from text, or the default when the text is none. */
public final class JsonArrayParser {
    public static JSONArray parse(String value, JSONArray defaultValue) {
        try {
            return new JSONArray(value);
        } catch (JSONException | RuntimeException e) {
            return defaultValue;
        }
    }
}
