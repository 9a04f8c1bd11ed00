/*
 * Fills child with the keys that parent has and child lacks, and never overwrites child. Values
 * are shared by reference, so nested objects end up in both.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonUtil {
    /** Copies the keys of parent that child lacks into child. */
    public static void merge(JSONObject parent, JSONObject child) {
        for (Iterator<String> keys = parent.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!child.has(key)) {
                try {
                    child.put(key, parent.get(key));
                } catch (org.json.JSONException ignored) {
                }
            }
        }
    }
}
