/*
 * Sits in front of AidSettings for crash-reporting configuration. updateConfig takes a JSON array
 * of objects keyed by aid, pushes each one into AidSettings, and records the current app's entry
 * in CurrentAidConfig. For network data it also resets and marks update times in CrashConfig and
 * persists the array. The per-aid module checks call ApmConfigManager.checkAndFetch when the aid
 * is not yet registered. The flag getters read the current app's settings by key path, where a
 * missing value becomes -1 and so reads as off.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.identity.AidResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.ApmConfigManager;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.CrashConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApmConfig {
    public static ConcurrentLinkedQueue<Object> pendingQueue = new ConcurrentLinkedQueue<>();

    /**
     * When the aid is unknown, a fetch is triggered first; the answer stays false unless settings
     * for the aid are registered by the time of the lookup.
     */
    public static boolean isModuleEnabled(String aid) {
        if (!AidSettings.hasAid(aid)) {
            ApmConfigManager.checkAndFetch();
        }
        return AidSettings.isCrashEnabledForAid(aid);
    }

    /**
     * Reads from the current app's settings, which come from the aid in SdkRuntime's common info.
     */
    public static int getIntOrDefault(int defaultValue, String... keys) {
        return JsonUtils.getInt(getSettings(), defaultValue, keys);
    }

    public static int getInt(String... keys) {
        // -1 as the default means a missing key never equals 1, so the boolean getters built on
        // this report false.
        return getIntOrDefault(-1, keys);
    }

    @Nullable
    public static String getNpthModule(@Nullable JSONObject settings) {
        if (settings == null) {
            return null;
        }
        JSONObject exceptionModules = settings.optJSONObject("exception_modules");
        if (exceptionModules != null) {
            // optString returns an empty string for a missing npth key; null comes only from
            // missing settings or a missing exception_modules block.
            return exceptionModules.optString("npth");
        }
        return null;
    }

    @Nullable
    public static JSONObject getSettings() {
        return AidSettings.getSettingsJsonForAid(SdkRuntime.getCommonInfo().getAid());
    }

    public static void updateConfig(JSONArray configs, boolean fromNet) {
        if (configs == null) {
            return;
        }
        DebugLog.logInfoWithValue("apmconfig", "fromnet " + fromNet + " : " + configs);
        if (fromNet) {
            // Update times are cleared before the loop, so afterwards only the aids in this array
            // are marked as updated.
            CrashConfig.clearUpdateTimes();
        }
        for (int i = 0; i < configs.length(); i++) {
            try {
                JSONObject entry = configs.optJSONObject(i);
                // Only the first key of each entry is treated as its aid. A null entry or an empty
                // object throws, and the catch skips that entry.
                String aid = entry.keys().next();
                JSONObject settings = entry.optJSONObject(aid);
                DebugLog.logInfo("update config " + aid + " : " + settings);
                AidSettings.updateSettings(aid, settings);
                if (fromNet) {
                    CrashConfig.markUpdated(aid);
                }
            } catch (Throwable th) {
            }
        }
        // The current app's config is looked up separately and set even when it is null, that is,
        // when the array has no entry for that aid.
        CurrentAidConfig.set(findConfigObject(configs, String.valueOf(SdkRuntime.getCommonInfo().getAid())));
        if (fromNet) {
            // Saved only after all entries are applied, and only for network data.
            CrashConfig.saveConfig(false, configs);
        }
    }

    @Nullable
    public static JSONObject findConfigObject(JSONArray configs, String aid) {
        if (configs == null || configs.length() == 0) {
            return null;
        }
        for (int i = 0; i < configs.length(); i++) {
            JSONObject entry = configs.optJSONObject(i);
            JSONObject config = entry == null ? null : entry.optJSONObject(aid);
            if (config != null) {
                return config;
            }
        }
        return null;
    }

    /**
     * Only checks whether settings are registered for the object's aid, not whether any module is
     * on.
     */
    public static boolean isObjectEnabled(Object target) {
        String aid = AidResolver.getAid(target);
        if (aid != null) {
            return AidSettings.hasAid(aid);
        }
        return false;
    }

    public static boolean isObjectSettingEnabled(Object target, String logType) {
        String aid = AidResolver.getAid(target);
        if (aid != null) {
            AidSettings byAid = AidSettings.getByAid(aid);
            if (byAid == null) {
                return false;
            }
            // The log type is passed on, but isErrorModuleEnabled does not read it; status must
            // also be OK.
            if (byAid.isErrorModuleEnabled(logType) && AidSettings.isStatusEnabled(aid)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isFeatureEnabled() {
        return NpthBootstrap.isInitialized();
    }

    public static boolean isNativeModuleEnabled(String aid) {
        if (!AidSettings.hasAid(aid)) {
            ApmConfigManager.checkAndFetch();
        }
        return AidSettings.isNativeEnabledForAid(aid);
    }

    @Nullable
    public static JSONArray getUtmThreadIgnoreSettings() {
        // Returns null when any level of the key path or the current settings is missing.
        return JsonUtils.getJSONArray(getSettings(), "custom_event_settings", "npth_simple_setting", "max_utm_thread_ignore");
    }

    public static boolean isLooperMonitorDisabled() {
        return getInt("custom_event_settings", "npth_simple_setting", "disable_looper_monitor") == 1;
    }

    public static boolean isAnrModuleEnabled(String aid) {
        if (!AidSettings.hasAid(aid)) {
            ApmConfigManager.checkAndFetch();
        }
        return AidSettings.isAnrEnabledForAid(aid);
    }

    public static boolean isCustomFileEnabled(String aid) {
        // Unlike the other module checks, an unknown aid gives false at once without triggering a
        // fetch.
        if (!AidSettings.hasAid(aid)) {
            return false;
        }
        return AidSettings.isUploadAlogEnabledForAid(aid);
    }

    public static int getAlogCrashBeforeTime(String aid) {
        // 300 matches the default used inside AidSettings.
        if (!AidSettings.hasAid(aid)) {
            return 300;
        }
        return AidSettings.getBeforeCrashTimeForAid(aid);
    }

    public static boolean isAnrWithTracesTxt() {
        return getInt("custom_event_settings", "npth_simple_setting", "anr_with_traces_txt") == 1;
    }

    public static boolean isAllThreadStackNative() {
        return getInt("custom_event_settings", "npth_simple_setting", "enable_all_thread_stack_native") == 1;
    }

    public static boolean isUploadCrashEnabled() {
        return getInt("custom_event_settings", "npth_simple_setting", "upload_crash_crash") == 1;
    }

    public static boolean isKilledAnrEnabled() {
        return getInt("custom_event_settings", "npth_simple_setting", "enable_killed_anr") == 1;
    }

    public static boolean isForceApmCrash() {
        return getInt("custom_event_settings", "npth_simple_setting", "force_apm_crash") == 1;
    }

    public static boolean isAnrAllProcessTrace() {
        return getInt("custom_event_settings", "npth_simple_setting", "enable_anr_all_process_trace") == 1;
    }

    public static boolean isCurrentModuleEnabled() {
        return AidSettings.isCurrentAidCrashEnabled();
    }
}
