/*
 * Builds one crash report in a JSONObject. create seeds the time, stack, OOM flag and thread name,
 * and collectors then add sections through the setters, each one a put under a fixed key. Every
 * write goes through put, which swallows JSON errors, so a rejected value is left out and the rest
 * of the report is still built. The header is kept apart and copied under header only when toJson
 * is called, so it must be set before that call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.crash4.ActivityTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.StackTraceFilter;
import com.ralnevan.insight.entity.Header;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One crash report: its JSON body, filled step by step by the collectors, and its header.
 * toJson() gives the body with the header under "header", as it is uploaded.
 */
public class CrashInfo {
    private final JSONObject json;
    private Header header;

    public CrashInfo() {
        this(new JSONObject());
    }

    public CrashInfo(JSONObject json) {
        this.json = json;
    }

    /** A report of a throwable: its time, stack, thread and whether it was out of memory. */
    public static CrashInfo create(long crashTime, Context context, Thread thread, Throwable throwable) {
        CrashInfo info = new CrashInfo();
        info.put("crash_time", crashTime);
        info.put("data", StackTraceFilter.getStackTrace(throwable));
        info.put("isOOM", StackTraceFilter.isOutOfMemory(throwable));
        // A null thread leaves crash_thread_name absent rather than stored as null.
        if (thread != null) info.put("crash_thread_name", thread.getName());
        return info;
    }

    /**
     * Keys become strings through String.valueOf, so a null key is stored as the text null. An
     * entry that JSONObject rejects is skipped, and the rest still go in.
     */
    public static void putAll(JSONObject target, Map<?, ?> map) {
        if (target == null || map == null) return;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            try {
                target.put(String.valueOf(entry.getKey()), entry.getValue());
            } catch (Exception ignored) {
            }
        }
    }

    /** Records a collector's failure in place of its data. */
    public static void putError(JSONObject target, Throwable error) {
        try {
            // Writes to the object it is given, not to this report, so a collector can mark its
            // own section as failed.
            target.put("npth_err_info", StackTraceFilter.getStackTrace(error));
        } catch (Exception ignored) {
        }
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject toJson() {
        // Each call writes the current header again, replacing any earlier one; with no header the
        // body is returned as it is.
        if (header != null) put("header", header.getJson());
        // Returns the live object rather than a copy, so later puts still change what the caller
        // holds.
        return json;
    }

    public CrashInfo put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
        return this;
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /** A filter param of the report, under "filters". */
    public void putParam(String key, Object value) {
        // Reuses an existing filters object, so putParam and setExtraInfo entries gather in one
        // place; a filters value that is not an object is replaced.
        JSONObject filters = json.optJSONObject("filters");
        if (filters == null) {
            filters = new JSONObject();
            put("filters", filters);
        }
        try {
            filters.put(key, value);
        } catch (Exception ignored) {
        }
    }

    /** Copies every key of other into this report. */
    public void merge(JSONObject other) {
        if (other == null) return;
        for (Iterator<String> keys = other.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Keys already in this report are overwritten by the values from other.
            put(key, other.opt(key));
        }
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setStorageInfo(JSONObject storage) {
        put("storage", storage);
    }

    public void setProcessInfo(int processType, String processName) {
        put("process_type", processType);
        put("process_name", processName);
    }

    public void setPluginInfo(Map<String, ?> pluginInfo) {
        if (pluginInfo == null) return;
        JSONArray plugins = new JSONArray();
        for (Map.Entry<String, ?> entry : pluginInfo.entrySet()) {
            // Each entry becomes an object with package_name and version_code; an empty map still
            // writes an empty plugin_info array.
            plugins.put(pluginJson(entry.getKey(), entry.getValue()));
        }
        put("plugin_info", plugins);
    }

    private static JSONObject pluginJson(String name, Object version) {
        JSONObject plugin = new JSONObject();
        try {
            plugin.put("package_name", name).put("version_code", version);
        } catch (Exception ignored) {
        }
        return plugin;
    }

    public void setCodeMessages(Map<Integer, String> messages) {
        // An empty map writes nothing here, unlike setPluginInfo, which writes an empty array.
        if (messages == null || messages.isEmpty()) return;
        JSONObject codes = new JSONObject();
        putAll(codes, messages);
        put("code_message", codes);
    }

    public void setStartTime(long startTime) {
        put("app_start_time", startTime);
    }

    public void setActivityTracker(ActivityTracker tracker) {
        // Needs a non-null tracker, and stores its activity trace as returned.
        put("activity_trace", tracker.getActivityTrace());
    }

    public void setPatchInfo(List<String> patches) {
        // The list is copied into a new JSONArray, so later changes to the list do not reach the
        // report.
        if (patches != null) put("patch_info", new JSONArray(patches));
    }

    /** The host's extra key-values, under "filters". */
    public void setExtraInfo(Map<String, String> extra) {
        if (extra == null) return;
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            // A key already set through putParam is overwritten.
            putParam(entry.getKey(), entry.getValue());
        }
    }
}
