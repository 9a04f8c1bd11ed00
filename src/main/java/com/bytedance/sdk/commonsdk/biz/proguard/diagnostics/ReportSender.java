/*
 * Picks the upload address from SdkRuntime's ConfigManager by crash type, serializes the CrashInfo
 * to UTF-8 JSON and posts it with SdkRuntime's HTTP client.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.runtime.ConfigManager;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Posts a collected report, with its header, to the upload server's address for its type, on the
 * caller's thread (a crashing process may not live to run a queued send). Returns whether the
 * server took it.
 */
public class ReportSender {
    public static boolean send(CrashInfo crash, Header header, CrashType type) {
        if (crash == null) return false;
        // The passed header fills in only when the report has none, so a header set earlier is
        // kept.
        if (header != null && crash.getHeader() == null) crash.setHeader(header);
        try {
            byte[] body = crash.toJson().toString().getBytes(StandardCharsets.UTF_8);
            int code = SdkRuntime.getHttpClient().post(urlFor(type), body,
                    Collections.singletonMap("Content-Type", "application/json; charset=utf-8")).statusCode;
            // Only status 200 counts; any other code, or any thrown error, which is logged, gives
            // false.
            return code == 200;
        } catch (Throwable e) {
            DebugLog.logError(e);
            return false;
        }
    }

    private static String urlFor(CrashType type) {
        ConfigManager config = SdkRuntime.getConfigManager();
        // Ensure and block reports share the exception address; every other type, including plain
        // Java crashes, goes to the Java crash address.
        switch (type) {
            case LAUNCH:
                return config.getLaunchCrashUploadUrl();
            case NATIVE:
                return config.getNativeCrashUploadUrl();
            case ENSURE:
            case BLOCK:
                return config.getExceptionUploadUrl();
            default:
                return config.getJavaCrashUploadUrl();
        }
    }
}
