/*
 * Treats null and a zero-length array alike as empty.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import org.json.JSONArray;

public class JsonUtils {
    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }
}
