/*
 * Collects header fields into one JSONObject that every add method writes to. create fills the
 * package and version fields, and createFull then adds common params, device, network, session and
 * user in that order. toJson merges the caller's entries last, so they win on equal keys. Each
 * write swallows its own exception, so a failing source leaves its keys out instead of stopping
 * the header.
 */
package com.ralnevan.insight.entity;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.framwork.core.device.info.DeviceInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;

import java.util.Map;

import org.json.JSONObject;

/**
 * A crash report's header: the app's and the device's identity. The collectors build it in parts
 * (app, common params, device, network, session, user) and hand it to the report.
 */
public class Header {
    private final Context context;
    /**
     * getJson and toJson hand out this object itself, so an add made afterwards also changes a
     * header that was already returned.
     */
    private final JSONObject json = new JSONObject();

    private Header(Context context) {
        this.context = context;
    }

    /** A header with the app's identity: package, version name and version code. */
    public static Header create(Context context) {
        Header header = new Header(context);
        try {
            // A throw from a version lookup ends this block: package stays, and the version keys
            // after it are left out.
            header.json.put("package", context.getPackageName());
            header.json.put("app_version", CrashHeaderFormatter.getVersionName(context));
            header.json.put("update_version_code", CrashHeaderFormatter.getVersionCode(context));
            // update_version_code and version_code receive the same value.
            header.json.put("version_code", CrashHeaderFormatter.getVersionCode(context));
        } catch (Exception ignored) {
        }
        return header;
    }

    /** Adds the host's common params (aid, device id, channel…). */
    public static void addCommonParams(Header header) {
        // Without common info nothing is added, not even device_id.
        if (header == null || SdkRuntime.getCommonInfo() == null) return;
        putAll(header.json, SdkRuntime.getCommonInfo().getParamsWithAid());
        try {
            // Written after the params, so this device_id replaces any device_id they carried.
            header.json.put("device_id", SdkRuntime.getCommonInfo().getDeviceId());
        } catch (Exception ignored) {
        }
    }

    /** The header as JSON, with the custom entries added. */
    public JSONObject toJson(Map<String, Object> custom) {
        // Custom entries overwrite keys already present; for example, {"uid":5} replaces the uid
        // that addUserId wrote.
        putAll(json, custom);
        return json;
    }

    /** A full header: app, common params, device, network, session and user. */
    public static Header createFull(Context context) {
        Header header = create(context);
        addCommonParams(header);
        addDeviceInfo(header);
        header.addNetworkInfo();
        header.addSessionId();
        header.addUserId();
        return header;
    }

    /** Adds the device: os, model, brand, ROM, CPU, display, locale, memory. */
    public static void addDeviceInfo(Header header) {
        if (header != null) DeviceInfo.putDeviceInfo(header.json, header.context);
    }

    /** Adds the network access type and carrier. */
    public void addNetworkInfo() {
        DeviceInfo.putNetworkInfo(json, context);
    }

    /** Whether a stored header is unusable: missing, empty, or without an aid. */
    public static boolean isInvalid(JSONObject header) {
        // A header of {"aid":""} counts as invalid, just like null or {}.
        return header == null || header.length() == 0 || TextUtils.isEmpty(header.optString("aid"));
    }

    /** Adds the session id. */
    public void addSessionId() {
        try {
            json.put("session_id", SdkRuntime.getSessionId());
        } catch (Exception ignored) {
        }
    }

    /** Whether a stored header carries a device id. */
    public static boolean hasDeviceId(JSONObject header) {
        String did = header == null ? null : header.optString("device_id");
        // "0" counts as no id: {"device_id":"0"} gives false, {"device_id":"42"} gives true.
        return !TextUtils.isEmpty(did) && !"0".equals(did);
    }

    /** Adds the user id. */
    public void addUserId() {
        try {
            // Without common info, uid is written as 0.
            json.put("uid", SdkRuntime.getCommonInfo() == null ? 0 : SdkRuntime.getCommonInfo().getUserId());
        } catch (Exception ignored) {
        }
    }

    /** Adds the CPU ABIs. */
    public void addCpuAbi() {
        try {
            // createFull does not call this, so cpu_abi appears only when a caller adds it.
            json.put("cpu_abi", DeviceInfo.getCpuAbi());
        } catch (Exception ignored) {
        }
    }

    public JSONObject getJson() {
        return json;
    }

    private static void putAll(JSONObject json, Map<String, Object> map) {
        if (map == null) return;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Each entry has its own try, so an entry that put rejects is skipped and the rest are
            // still copied.
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception ignored) {
            }
        }
    }
}
