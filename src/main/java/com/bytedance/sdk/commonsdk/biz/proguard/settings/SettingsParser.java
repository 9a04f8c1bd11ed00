/*
 * Reads a remote settings response and turns the per-module switches it carries into a full local
 * settings object. findDataByKey accepts a response only when error_no is 0 and returns the first
 * element of its data array that holds the key as an object. applySettings parses the bundled
 * default settings and takes the ret object and its module sub-objects. It fills local values from
 * the remote modules or from fixed fallbacks, writes them into those sub-objects and returns the
 * whole tree. It also saves the remote status in the preferences that SDKMonitorUtils returns.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings;

import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitorUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {
    /**
     * Top-level key of the default settings JSON under which the module objects sit.
     */
    public static String responseKey = "ret";

    public static JSONObject findDataByKey(JSONObject r, String key) {
        try {
            if (r == null || TextUtils.isEmpty(key)) {
                return null;
            }
            // optInt yields 0 when error_no is absent, so a response without it counts as
            // successful.
            if (r.optInt("error_no") != 0) {
                return null;
            }
            JSONArray arr = r.optJSONArray("data");
            if (arr != null && arr.length() > 0) {
                // Elements that are not objects or lack the key are skipped; e.g. with key k and
                // data [{"a":1},{"k":{}}], the second element's k object is returned.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jArr = arr.optJSONObject(i);
                    if (jArr == null) {
                        continue;
                    } else {
                        JSONObject result = jArr.optJSONObject(key);
                        if (result != null) {
                            return result;
                        }
                    }
                }
                return null;
            }
            // A missing or empty data array also gives null.
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Merges the remote module settings into the default settings and returns the result.
     */
    public static JSONObject applySettings(JSONObject remoteSetting, String appId) throws JSONException {
        String defaultSetting = DefaultSettings.json;
        // The default JSON must hold ret, performance_modules and its smooth, start_trace,
        // page_load_trace, memory and battery objects, since the puts on them run outside any try.
        JSONObject target = new JSONObject(defaultSetting);
        JSONObject responseData = target.optJSONObject(responseKey);
        JSONObject performanceModules = responseData.optJSONObject("performance_modules");
        JSONObject generalSettings = responseData.optJSONObject("general");
        JSONObject responseDataChild2 = responseData.optJSONObject("custom_event_settings");
        JSONObject networkImageModules = responseData.optJSONObject("network_image_modules");
        JSONObject smoothSetting = performanceModules.optJSONObject("smooth");
        JSONObject experienceModule = performanceModules.optJSONObject("start_trace");
        JSONObject pageLoadTraceModule = performanceModules.optJSONObject("page_load_trace");
        JSONObject memoryModule = performanceModules.optJSONObject("memory");
        JSONObject batteryModule = performanceModules.optJSONObject("battery");
        JSONObject allowEventSetting = new JSONObject();
        // These fallbacks stay in force when lag_module or over_all is absent; without remote
        // values every switch becomes 0, with memory rate 100, update_as_first_launch 1 and
        // battery sample interval 5.
        int blockThreshold = 2500;
        int seriousBlockThreshold = 4000;
        int getSettingsInterval = 3600;
        int uploadingInterval = 60;
        String requestCollectFilter = "";
        int batteryModuleSwitch;
        int experienceModuleSwitch;
        int batteryEnableUpload;
        int noNetServerCollectFlag;
        int netModuleSwitch;
        int memoryRate;
        int netSamplingRate;
        int updateAsFirstLaunch;
        int memoryModuleSwitch;
        int pageAnalysisSwitch;
        int lagModuleSwitch;
        int pageSamplingRate;
        int batteryBackgroundEnable;
        int eventModuleSwitch;
        int batterySampleInterval;
        if (remoteSetting != null) {
            JSONObject lagModuleRemote = remoteSetting.optJSONObject("lag_module");
            JSONObject experienceModuleRemote = remoteSetting.optJSONObject("experience_module");
            JSONObject memoryModuleRemote = remoteSetting.optJSONObject("memory_module");
            JSONObject overallRemote = remoteSetting.optJSONObject("over_all");
            JSONObject pageAnalysisModule = remoteSetting.optJSONObject("page_analysis_module");
            JSONObject netModule = remoteSetting.optJSONObject("net_module");
            JSONObject eventModule = remoteSetting.optJSONObject("event_module");
            JSONObject batteryModuleRemote = remoteSetting.optJSONObject("battery_module");
            // status defaults to 0 and is saved under monitor_status, and a failed save is
            // ignored; a null remoteSetting leaves the saved value unchanged.
            int status = remoteSetting.optInt("status", 0);
            try {
                SDKMonitorUtils.getInstance(appId).getSp().edit().putInt("monitor_status", status).commit();
            } catch (Throwable th) {
            }
            if (lagModuleRemote != null) {
                lagModuleSwitch = lagModuleRemote.optInt("switcher");
                // Remote thresholds in seconds become milliseconds, e.g. lag_threshold 3 gives
                // 3000; a lag_module without the key gives 0, replacing the 2500 fallback.
                blockThreshold = lagModuleRemote.optInt("lag_threshold") * 1000;
                seriousBlockThreshold = lagModuleRemote.optInt("lag_serious_threshold") * 1000;
            } else {
                lagModuleSwitch = 0;
            }
            if (experienceModuleRemote != null) {
                experienceModuleSwitch = experienceModuleRemote.optInt("switcher");
                JSONObject pageModule = experienceModuleRemote.optJSONObject("page_module");
                if (pageModule != null) {
                    pageSamplingRate = pageModule.optInt("page_sampling_rate");
                } else {
                    pageSamplingRate = 0;
                }
                JSONObject startupModule = experienceModuleRemote.optJSONObject("startup_module");
                if (startupModule != null) {
                    updateAsFirstLaunch = startupModule.optInt("update_as_first_launch");
                } else {
                    // An experience_module without startup_module keeps update_as_first_launch at
                    // 1, the same as when the module is absent.
                    updateAsFirstLaunch = 1;
                }
            } else {
                pageSamplingRate = 0;
                experienceModuleSwitch = 0;
                updateAsFirstLaunch = 1;
            }
            if (memoryModuleRemote != null) {
                memoryModuleSwitch = memoryModuleRemote.optInt("switcher");
                memoryRate = memoryModuleRemote.optInt("memory_rate");
            } else {
                memoryRate = 100;
                memoryModuleSwitch = 0;
            }
            if (overallRemote != null) {
                // With over_all present, a missing key gives 0; the later check above 10 skips a 0
                // uploading interval, but a 0 fetch interval is still written.
                getSettingsInterval = overallRemote.optInt("get_settings_interval");
                uploadingInterval = overallRemote.optInt("uploading_interval");
            }
            if (pageAnalysisModule != null) {
                pageAnalysisSwitch = pageAnalysisModule.optInt("switcher");
            } else {
                pageAnalysisSwitch = 0;
            }
            if (netModule != null) {
                netModuleSwitch = netModule.optInt("switcher");
                netSamplingRate = netModule.optInt("net_sampling_rate");
                noNetServerCollectFlag = netModule.optInt("no_net_server_collect_flag");
                // optString gives an empty string when req_collect_filter is missing, the same as
                // the fallback.
                requestCollectFilter = netModule.optString("req_collect_filter");
            } else {
                noNetServerCollectFlag = 0;
                netModuleSwitch = 0;
                netSamplingRate = 0;
            }
            if (eventModule != null) {
                eventModuleSwitch = eventModule.optInt("switcher");
                // Status 4 forces the event switch to 0 whatever the module's switcher says.
                if (status == 4) {
                    eventModuleSwitch = 0;
                }
                // May be null when allow_event is absent; it is only written when the event switch
                // is 1.
                allowEventSetting = eventModule.optJSONObject("allow_event");
            } else {
                eventModuleSwitch = 0;
            }
            if (batteryModuleRemote != null) {
                batteryModuleSwitch = batteryModuleRemote.optInt("switcher");
                batteryBackgroundEnable = batteryModuleRemote.optInt("battery_background_enable");
                batteryEnableUpload = batteryModuleRemote.optInt("battery_enable_upload");
                batterySampleInterval = batteryModuleRemote.optInt("battery_sample_interval");
                // Battery limits are copied from the remote module into the default battery
                // object, and a missing key writes 0.
                batteryModule.put("exception_enable_upload", batteryModuleRemote.optInt("exception_enable_upload"));
                batteryModule.put("trace_enable", batteryModuleRemote.optInt("exception_enable_upload"));
                batteryModule.put("max_single_wake_lock_hold_time_second", batteryModuleRemote.optInt("max_single_wake_lock_hold_time_second"));
                batteryModule.put("max_total_wake_lock_acquire_count", batteryModuleRemote.optInt("max_total_wake_lock_acquire_count"));
                batteryModule.put("max_total_wake_lock_hold_time_second", batteryModuleRemote.optInt("max_total_wake_lock_hold_time_second"));
                batteryModule.put("max_single_loc_request_time_second", batteryModuleRemote.optInt("max_single_loc_request_time_second"));
                batteryModule.put("max_total_loc_request_count", batteryModuleRemote.optInt("max_total_loc_request_count"));
                batteryModule.put("max_total_loc_request_time_second", batteryModuleRemote.optInt("max_total_loc_request_time_second"));
                batteryModule.put("max_wake_up_alarm_invoke_count", batteryModuleRemote.optInt("max_wake_up_alarm_invoke_count"));
                batteryModule.put("max_normal_alarm_invoke_count", batteryModuleRemote.optInt("max_normal_alarm_invoke_count"));
            } else {
                batteryEnableUpload = 0;
                batteryModuleSwitch = 0;
                batterySampleInterval = 5;
                batteryBackgroundEnable = 0;
            }
        } else {
            // With no remote settings, every enable flag written below is 0 and the other keys
            // take the fallbacks.
            batteryEnableUpload = 0;
            experienceModuleSwitch = 0;
            memoryRate = 100;
            batteryModuleSwitch = 0;
            updateAsFirstLaunch = 1;
            lagModuleSwitch = 0;
            pageSamplingRate = 0;
            memoryModuleSwitch = 0;
            batterySampleInterval = 5;
            pageAnalysisSwitch = 0;
            eventModuleSwitch = 0;
            noNetServerCollectFlag = 0;
            netSamplingRate = 0;
            netModuleSwitch = 0;
            batteryBackgroundEnable = 0;
        }
        // One lag switcher drives both block flags, just as the memory switcher drives both memory
        // flags below.
        smoothSetting.put("block_enable_upload", lagModuleSwitch);
        smoothSetting.put("serious_block_enable_upload", lagModuleSwitch);
        experienceModule.put("enable_upload", experienceModuleSwitch);
        memoryModule.put("enable_upload", memoryModuleSwitch);
        memoryModule.put("enable_widget_memory", memoryModuleSwitch);
        memoryModule.put("rate_memory_occupied", memoryRate);
        smoothSetting.put("block_threshold", blockThreshold);
        smoothSetting.put("serious_block_threshold", seriousBlockThreshold);
        int pageLoadEnable;
        // Page-load tracing and the smooth enable and drop flags need page_sampling_rate exactly 1
        // and the experience switch 1; e.g. rate 1 with switcher 0, or rate 50 with switcher 1,
        // gives 0.
        if (pageSamplingRate == 1 && experienceModuleSwitch == 1) {
            pageLoadEnable = 1;
        } else {
            pageLoadEnable = 0;
        }
        pageLoadTraceModule.put("enable_upload", pageLoadEnable);
        smoothSetting.put("enable_upload", (pageSamplingRate == 1 && experienceModuleSwitch == 1) ? 1 : 0);
        smoothSetting.put("drop_enable_upload", (pageSamplingRate == 1 && experienceModuleSwitch == 1) ? 1 : 0);
        experienceModule.put("update_as_first_launch", updateAsFirstLaunch);
        // Battery upload needs both the switcher and battery_enable_upload at 1.
        batteryModule.put("enable_upload", (batteryModuleSwitch == 1 && batteryEnableUpload == 1) ? 1 : 0);
        batteryModule.put("sample_interval", batterySampleInterval);
        batteryModule.put("background_enable", batteryBackgroundEnable);
        try {
            // A missing network object makes these puts throw into the empty catch, so only these
            // four keys are skipped.
            JSONObject jsonObject = networkImageModules.optJSONObject("network");
            jsonObject.put("enable_net_monitor", netModuleSwitch);
            jsonObject.put("enable_success_net_sample", netSamplingRate);
            jsonObject.put("enable_net_monitor_with_net_disable", noNetServerCollectFlag);
            jsonObject.put("filter_info", requestCollectFilter);
        } catch (Exception e) {
        }
        try {
            // Each chain is wrapped on its own, so a missing branch skips only its own write.
            JSONObject fetchObj = generalSettings.optJSONObject("slardar_api_settings").optJSONObject("fetch_setting");
            fetchObj.put("fetch_setting_interval", getSettingsInterval);
        } catch (Exception e2) {
        }
        try {
            JSONObject uploadObj = generalSettings.optJSONObject("slardar_api_settings").optJSONObject("report_setting");
            // Only intervals above 10 are written, to three keys at once; e.g. 60 sets all three,
            // while 10 or less keeps the default JSON's values.
            if (uploadingInterval > 10) {
                uploadObj.put("apm6_uploading_interval", uploadingInterval);
                uploadObj.put("uploading_interval_background", uploadingInterval);
                uploadObj.put("uploading_interval", uploadingInterval);
            }
        } catch (Exception e3) {
        }
        if (eventModuleSwitch == 1) {
            try {
                // org.json's put with a null value removes the key, so a missing allow_event drops
                // allow_service_name from the defaults.
                responseDataChild2.put("allow_service_name", allowEventSetting);
            } catch (Exception e4) {
            }
        }
        try {
            JSONObject timeFilter = responseDataChild2.optJSONObject("allow_log_type");
            // The page analysis switcher becomes the hybrid entry of allow_log_type.
            timeFilter.put("hybrid", pageAnalysisSwitch);
        } catch (Exception e5) {
        }
        // The whole default tree is returned with its edited modules, not just the parts that came
        // from the remote settings.
        return target;
    }
}
