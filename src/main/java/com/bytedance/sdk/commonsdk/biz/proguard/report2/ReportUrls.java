/*
 * Holds fixed endpoint lists for settings fetches and performance uploads, filled once at class
 * load; the lists stay mutable, so callers can add more entries.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report2;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报URL配置类
 * 用于存储和管理不同类型的URL地址
 */
public class ReportUrls {
    // 设置相关的URL列表
    public static final List<String> settingsUrls = new ArrayList<>();

    // 性能相关的URL列表
    public static final List<String> performanceUrls = new ArrayList<>();

    // 静态代码块，在类加载时初始化URL
    static {
        settingsUrls.add("https://apmplus.volces.com/settings/get");

        performanceUrls.add("https://apmplus.volces.com/monitor/collect/c/performance/");
    }

}
