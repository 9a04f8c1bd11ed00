/*
 * Both kinds of report end as a single Log.w line under one tag; nothing is sent anywhere else.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ensure;

import android.util.Log;

import java.util.Map;

/** Ensure (soft assertion) reports of the crash SDK, written to the log. */
public class EnsureCollector {
    private static final String TAG = "npth_ensure";

    public static void reportStackTrace(StackTraceElement[] stack, int skip, String message, String title, Map<String, String> filters) {
        StringBuilder text = new StringBuilder(title).append(": ").append(message);
        // Frames before skip are left out, and a skip past the end leaves none; for example, skip
        // 2 on a 5-frame stack lists frames 2 to 4.
        for (int i = Math.min(skip, stack.length); i < stack.length; i++) {
            text.append("\n\tat ").append(stack[i]);
        }
        Log.w(TAG, text.toString());
    }

    public static void reportThrowable(Throwable throwable, String message, boolean withStack) {
        // Without withStack the throwable is dropped and only the message is logged.
        Log.w(TAG, message, withStack ? throwable : null);
    }
}
