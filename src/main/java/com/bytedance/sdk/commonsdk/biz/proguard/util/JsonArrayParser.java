/*
 * parse falls back to defaultValue on any failure. merge appends source's items by reference, so
 * nested objects end up shared, and it leaves source unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import org.json.JSONArray;
import org.json.JSONException;

/** JSON arrays: one from text (or the default when the text is none), or two merged. */
public final class JsonArrayParser {
    public static JSONArray parse(String value, JSONArray defaultValue) {
        try {
            return new JSONArray(value);
        } catch (JSONException | RuntimeException e) {
            return defaultValue;
        }
    }

    /** Appends the items of source to target. */
    public static void merge(JSONArray target, JSONArray source) {
        for (int i = 0; i < source.length(); i++) {
            target.put(source.opt(i));
        }
    }
}
