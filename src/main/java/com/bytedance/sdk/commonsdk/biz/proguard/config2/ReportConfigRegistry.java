package com.bytedance.sdk.commonsdk.biz.proguard.config2;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 上报配置注册表类
 * 用于管理不同appId对应的上报配置信息
 * 提供注册和获取各种上报参数的静态方法
 */
public class ReportConfigRegistry {

    // 默认配置实例
    public static ReportConfig defaultConfig = new DefaultReportConfig();
    // 存储不同appId对应配置的ConcurrentHashMap
    public static ConcurrentHashMap<String, ReportConfig> configs = new ConcurrentHashMap<>();

    /**
     * 注册默认配置，key 为 default
     */
    static {
        // The default config is also stored under the key "default". register("default", ...)
        // replaces that map entry but not the defaultConfig field used by the fallbacks below.
        configs.put("default", defaultConfig);
    }

    /**
     * 获取上报间隔时间
     *
     * @param appId 应用ID
     * @return 上报间隔时间
     */
    public static int getReportInterval(String appId) {
        // An empty or null appId, or one with no registered config, falls back to defaultConfig;
        // every getter below follows this rule.
        if (TextUtils.isEmpty(appId) || configs.get(appId) == null) {
            return defaultConfig.reportInterval();
        }
        return configs.get(appId).reportInterval();
    }

    /**
     * 获取上报URL列表
     *
     * @param appId 应用ID
     * @param type  上报类型
     * @return URL列表
     */
    public static List<String> getReportUrls(String appId, String type) {
        if (TextUtils.isEmpty(appId) || configs.get(appId) == null) {
            return defaultConfig.reportUrl(type);
        }
        return configs.get(appId).reportUrl(type);
    }

    /**
     * 注册上报配置
     *
     * @param appId  应用ID
     * @param config 上报配置
     */
    public static void register(String appId, ReportConfig config) {
        // A null config is ignored, since ConcurrentHashMap rejects null values; a null appId
        // still throws from put. Registering again replaces the earlier config.
        if (config == null) {
            return;
        }
        configs.put(appId, config);
    }

    /**
     * 获取上报数据量
     *
     * @param appId 应用ID
     * @return 上报数据量
     */
    public static int getReportCount(String appId) {
        if (TextUtils.isEmpty(appId) || configs.get(appId) == null) {
            return defaultConfig.reportCount();
        }
        return configs.get(appId).reportCount();
    }

    /**
     * 获取上报失败重试次数
     *
     * @param appId 应用ID
     * @return 重试次数
     */
    public static int getFailRepeatCount(String appId) {
        if (TextUtils.isEmpty(appId) || configs.get(appId) == null) {
            return defaultConfig.reportFailRepeatCount();
        }
        return configs.get(appId).reportFailRepeatCount();
    }

    /**
     * 获取JSON header信息
     *
     * @param appId 应用ID
     * @return JSON header信息
     */
    public static JSONObject getJsonHeaderInfo(String appId) {
        if (TextUtils.isEmpty(appId) || configs.get(appId) == null) {
            return defaultConfig.reportJsonHeaderInfo();
        }
        return configs.get(appId).reportJsonHeaderInfo();
    }

    /**
     * 获取上报失败重试基础时间
     *
     * @param appId 应用ID
     * @return 重试基础时间（毫秒）
     */
    public static int getFailRepeatBaseTime(String appId) {
        // Seconds are converted to milliseconds, so the default 15 gives 15000.
        if (TextUtils.isEmpty(appId) || configs.get(appId) == null) {
            return defaultConfig.reportFailRepeatBaseTime() * 1000;
        }
        return configs.get(appId).reportFailRepeatBaseTime() * 1000;
    }

    /**
     * 获取删除开关状态
     *
     * @param appId 应用ID
     * @return 删除开关状态
     */
    public static boolean getRemoveSwitch(String appId) {
        // The same fallback applies; the default config returns false.
        if (TextUtils.isEmpty(appId) || configs.get(appId) == null) {
            return defaultConfig.getRemoveSwitch();
        }
        return configs.get(appId).getRemoveSwitch();
    }
}
