/*
 * Contract for one app's upload policy: timing and batch size, destinations per report type,
 * retries after failure, the JSON header info and a remove switch.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config2;

import java.util.List;

import org.json.JSONObject;

/** Per-appId upload settings that ReportConfigRegistry hands out (DefaultReportConfig gives the defaults). */
public interface ReportConfig {
    int reportInterval();

    int reportCount();

    List<String> reportUrl(String type);

    int reportFailRepeatCount();

    JSONObject reportJsonHeaderInfo();

    int reportFailRepeatBaseTime();

    boolean getRemoveSwitch();
}
