/*
 * Stand-in for the vendor APM entry point (SDK not available): one SDKMonitor per aid. initMonitor
 * does the SDK's set-up with the tree's own parts: the aid's report config (report urls, the
 * header from its params), an HTTP sender for the report queue, the network check, and the
 * monitor's log pipeline.
 */
package com.bytedance.framwork.core.apm;

import android.content.Context;

import com.bytedance.apm.common.utility.NetworkUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.cache.CacheHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.config2.DefaultReportConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.config2.ReportConfigRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.http.HttpResponse;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.DefaultHttpClient;
import com.bytedance.sdk.commonsdk.biz.proguard.report2.LogSenderRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.report2.SendResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class SDKMonitorUtils {
    private static final ConcurrentHashMap<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, List<String>> REPORT_URLS = new ConcurrentHashMap<>();

    public static SDKMonitor getInstance(String aid) {
        return MONITORS.computeIfAbsent(aid, SDKMonitor::new);
    }

    /**
     * This stub drops the urls, and nothing here reads config urls for the aid. The vendor
     * SDKMonitorUtils instead keeps them for that aid.
     */
    public static void setConfigUrl(String aid, List<String> urls) {
    }

    public static void setDefaultReportUrl(String aid, List<String> urls) {
        if (urls != null) REPORT_URLS.put(aid, urls);
    }

    public static void initMonitor(Context context, String aid, String appName, JSONObject params, boolean debug,
                                   boolean flag, SDKMonitor.IGetExtendParams extendParams, Object dynamicParams) {
        ReportConfigRegistry.register(aid, new DefaultReportConfig() {
            @Override
            public List<String> reportUrl(String type) {
                return REPORT_URLS.getOrDefault(aid, Collections.emptyList());
            }

            @Override
            public JSONObject reportJsonHeaderInfo() {
                return params;
            }
        });
        LogSenderRegistry.registerSender(aid, (url, data) -> {
            SendResponse response = new SendResponse();
            try {
                HttpResponse http = new DefaultHttpClient().post(url, data,
                        Collections.singletonMap("Content-Type", "application/json; charset=utf-8"));
                response.code = http.statusCode;
                response.body = new JSONObject(new String(http.body, StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
            return response;
        });
        CacheHelper.setChecker(NetworkUtils::isNetworkAvailable);
        getInstance(aid).start(context);
    }
}
