/*
 * Fixed fallback reporting settings, which ReportConfigRegistry returns for an empty or
 * unregistered app ID: interval 120, batch count 100, four retries, no URLs, no header JSON,
 * remove switch off.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config2;

import java.util.List;

import org.json.JSONObject;

/**
 * 默认的上报配置实现类
 * 实现了ReportConfig接口，提供默认的上报配置值
 */
public class DefaultReportConfig implements ReportConfig {
    @Override
    public int reportInterval() {
        // 上报间隔时间：120
        return 120;
    }

    @Override
    public int reportCount() {
        // 上报数量
        return 100;
    }

    @Override
    public List<String> reportUrl(String type) {
        // 默认不提供上报URL
        return null;
    }

    @Override
    public int reportFailRepeatCount() {
        // 上报失败时的重试次数
        return 4;
    }

    @Override
    public JSONObject reportJsonHeaderInfo() {
        // 默认没有JSON header信息
        return null;
    }

    /**
     * ReportConfigRegistry multiplies this by 1000, so callers receive 15000 milliseconds.
     */
    @Override
    public int reportFailRepeatBaseTime() {
        // 上报失败重试的基础时间间隔（秒）
        return 15;
    }

    @Override
    public boolean getRemoveSwitch() {
        // 删除开关：默认关闭
        return false;
    }
}
