/*
 * Feeds a MonitorConfig into SDKMonitorUtils. It packs identity fields into a JSON header,
 * registers the config and report URLs for the aid, then starts the monitor with the application
 * context. getMonitor looks up the monitor instance for an aid.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor3;

import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitor;
import com.bytedance.framwork.core.apm.SDKMonitorUtils;

import java.util.Map;

import org.json.JSONObject;

public class MonitorHelper {

    public static final MonitorHelper INSTANCE = new MonitorHelper();

    private MonitorHelper() {
    }

    public static MonitorHelper getInstance() {
        return INSTANCE;
    }

    public static SDKMonitor getMonitor(String aid) {
        return SDKMonitorUtils.getInstance(aid);
    }

    public static void initMonitor(MonitorConfig config) {
        // A null config or an empty aid makes initialization a silent no-op.
        if (config == null || TextUtils.isEmpty(config.getAid())) return;
        JSONObject p = new JSONObject();
        // Any exception while filling p is printed, and initialization continues with the fields
        // added so far.
        try {
            p.put("aid", config.getAid());
            p.put("host_aid", config.getHostAid());
            p.put("channel", config.getChannel());
            p.put("app_version", config.getAppVersion());
            p.put("version_code", config.getVersionCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SDKMonitorUtils.setConfigUrl(config.getAid(), config.getConfigUrls());
        SDKMonitorUtils.setDefaultReportUrl(config.getAid(), config.getDefaultReportUrls());
        // Both extension callbacks return null, so no common params or session id are supplied.
        SDKMonitorUtils.initMonitor(config.getContext().getApplicationContext(), config.getAid(), config.getAppName(), p, config.isDebug(), false, new SDKMonitor.IGetExtendParams() {
            @Override
            public Map<String, String> getCommonParams() {
                return null;
            }

            @Override
            public String getSessionId() {
                return null;
            }
        }, config.getDynamicParams());

    }
}
