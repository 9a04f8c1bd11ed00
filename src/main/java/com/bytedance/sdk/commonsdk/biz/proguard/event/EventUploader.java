/*
 * Builds one JSON body from a host's event map, its info map and a rolling buffer of custom log
 * lines, then posts the upload to the background executor. The buffer is shared static state,
 * guarded by its own monitor both when a line is added and when it is copied into a body. upload
 * is uploadWithParams with no extra query params.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.ralnevan.insight.IUploadCallback;
import com.ralnevan.insight.upload.Uploader;

import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads a host's custom events (its fields and info, with the latest custom log lines) on the
 * crash SDK's thread.
 */
public class EventUploader {
    private static final LinkedList<String> CUSTOM_LOGS = new LinkedList<>();

    /** Keeps a custom log line (the latest 50) to go with the next events. */
    public static void addCustomLog(String log) {
        synchronized (CUSTOM_LOGS) {
            // Drops the oldest line before adding, so with 50 held, the 51st call evicts the first
            // and the size stays 50.
            if (CUSTOM_LOGS.size() >= 50) CUSTOM_LOGS.removeFirst();
            CUSTOM_LOGS.add(log);
        }
    }

    public static void upload(String url, Map<? extends String, ? extends String> event, Map<String, String> info, IUploadCallback callback) {
        uploadWithParams(url, event, info, null, callback);
    }

    public static void uploadWithParams(String url, Map<? extends String, ? extends String> event, Map<String, String> info,
                                        Map<String, String> extraParams, IUploadCallback callback) {
        JSONObject body = new JSONObject();
        try {
            if (event != null) body.put("event", new JSONObject(event));
            if (info != null) body.put("info", new JSONObject(info));
            synchronized (CUSTOM_LOGS) {
                body.put("custom_log", new JSONArray(CUSTOM_LOGS));
            }
        } catch (Exception ignored) {
        }
        // buildUrl runs only when extra params are given; null keeps the url as passed.
        String target = extraParams == null ? url : Uploader.buildUrl(url, extraParams);
        BackgroundExecutor.getInstance().post(() -> Uploader.uploadJson(target, body.toString()));
    }
}
