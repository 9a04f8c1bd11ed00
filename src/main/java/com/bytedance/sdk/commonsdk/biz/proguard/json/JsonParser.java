package com.bytedance.sdk.commonsdk.biz.proguard.json;

import com.google.gson.Gson;

/** Parses a JSON text into a class with Gson. */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
