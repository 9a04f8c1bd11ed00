/*
 * Receives events two ways: four strings with two longs, or a non-null string with JSON that may
 * be null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(@NonNull String s, @NonNull String s1, String s2, long j, long j1, String s3);

    void onEventV3(@NonNull String s, @Nullable JSONObject jSONObject);
}
