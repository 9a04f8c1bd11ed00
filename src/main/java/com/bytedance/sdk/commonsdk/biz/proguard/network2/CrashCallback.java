/*
 * Holds one-shot listeners that are told when a crash is reported. dispatchCrash wraps the report
 * in a single CrashInfo and polls every queued callback, so each one runs once. It then sets the
 * queue to null, so later dispatches do nothing. CrashInfo takes the crash record out of the
 * report according to the crash type and exposes a few of its fields.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CrashCallback {

    public static ConcurrentLinkedQueue<CrashCallback> callbacks = new ConcurrentLinkedQueue<>();

    public abstract void onCrash(CrashType crashType, CrashInfo info);

    public static void dispatchCrash(CrashType crashType, JSONObject data) {
        if (callbacks != null && !callbacks.isEmpty()) {
            CrashInfo info = new CrashInfo(data, crashType);
            while (!callbacks.isEmpty()) {
                CrashCallback cb = callbacks.poll();
                if (cb != null) {
                    cb.onCrash(crashType, info);
                }
            }
            callbacks = null;
        }
    }

    public static class CrashInfo {

        public JSONObject header;
        public JSONObject crashData;
        public CrashType type;

        public CrashInfo(JSONObject data, CrashType type) {
            this.type = type;
            if (type == CrashType.LAUNCH) {
                // LAUNCH reports nest the record as the first element of a "data" array. The
                // header is always read from the top-level object.
                crashData = ((JSONArray)data.opt("data")).optJSONObject(0);
            } else {
                crashData = data;
            }
            header = data.optJSONObject("header");
        }

        @Nullable
        public String getThreadName() {
            return crashData.optString("crash_thread_name", null);
        }

        public long getAppStartTime() {
            return crashData.optLong("app_start_time", -1);
        }

        @Nullable
        public String getStackTrace() {
            String st = null;
            // JAVA and NATIVE keep the trace under "data" and LAUNCH under "stack"; any other type
            // returns null.
            switch (type) {
                case JAVA:
                    st = crashData.optString("data", null);
                    break;
                case NATIVE:
                    st = crashData.optString("data", null);
                    break;
                case LAUNCH:
                    st = crashData.optString("stack", null);
                    break;
            }
            return st;
        }

    }

}
