package com.bytedance.framwork.core.apm;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** Stand-in for the vendor APM entry point (SDK not available): one plain SDKMonitor per aid. */
public class SDKMonitorUtils {
    private static final ConcurrentHashMap<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();

    public static SDKMonitor getInstance(String aid) {
        return MONITORS.computeIfAbsent(aid, k -> new SDKMonitor());
    }

    public static void setConfigUrl(String aid, List<String> urls) {
    }

    public static void setDefaultReportUrl(String aid, List<String> urls) {
    }

    public static void initMonitor(Context context, String aid, String appName, JSONObject params, boolean debug,
                                   boolean flag, SDKMonitor.IGetExtendParams extendParams, Object dynamicParams) {
    }
}
