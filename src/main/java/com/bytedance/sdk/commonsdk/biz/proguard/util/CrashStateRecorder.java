/*
 * Overwrites the previous crash record in the npth_crash_state preferences with the type, the
 * thread name and the current time. commit writes synchronously, so the record is on disk before
 * record returns.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;

/** Remembers the last crash: its type, the thread it happened on and when, for the next start. */
public class CrashStateRecorder {
    public static void record(Context context, String crashType, String threadName) {
        context.getSharedPreferences("npth_crash_state", Context.MODE_PRIVATE).edit()
                .putString("crash_type", crashType)
                .putString("crash_thread", threadName)
                .putLong("crash_time", System.currentTimeMillis())
                .commit();
    }
}
