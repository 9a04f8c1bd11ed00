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
     * An unknown aid triggers a settings fetch before the check; the result is false unless
     * settings for the aid are stored by the time the check runs.
     */
    public static boolean isModuleEnabled(String str) {
        if (!AidSettings.hasAid(str)) {
            ApmConfigManager.checkAndFetch();
        }
        return AidSettings.isCrashEnabledForAid(str);
    }

    /**
     * Reads a nested int from the current aid's settings along the given key path, returning the
     * default when the path is absent.
     */
    public static int getIntOrDefault(int i5, String... strArr) {
        return JsonUtils.getInt(getSettings(), i5, strArr);
    }

    public static int getInt(String... strArr) {
        // The default of -1 means a missing key never compares equal to 1, so the flag getters
        // below read a missing setting as off.
        return getIntOrDefault(-1, strArr);
    }

    @Nullable
    public static String getNpthModule(@Nullable JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // Returns null when the input or "exception_modules" is missing; optString gives an empty
        // string when "npth" itself is absent.
        JSONObject optJSONObject = jSONObject.optJSONObject("exception_modules");
        if (optJSONObject != null) {
            return optJSONObject.optString("npth");
        }
        return null;
    }

    @Nullable
    public static JSONObject getSettings() {
        return AidSettings.getSettingsJsonForAid(SdkRuntime.getCommonInfo().getAid());
    }

    /**
     * Each array entry is an object whose first key is an aid and whose value is that aid's
     * settings. The flag marks network data: only then are timestamps reset and recorded, and the
     * array persisted.
     */
    public static void updateConfig(JSONArray jSONArray, boolean z5) {
        if (jSONArray == null) {
            return;
        }
        DebugLog.logInfoWithValue("apmconfig", "fromnet " + z5 + " : " + jSONArray);
        if (z5) {
            CrashConfig.clearUpdateTimes();
        }
        for (int i5 = 0; i5 < jSONArray.length(); i5++) {
            // A null entry or an object with no keys throws here; the throwable is swallowed so
            // the remaining entries are still applied.
            try {
                JSONObject optJSONObject = jSONArray.optJSONObject(i5);
                String str = (String) optJSONObject.keys().next();
                JSONObject optJSONObject2 = optJSONObject.optJSONObject(str);
                DebugLog.logInfo("update config " + str + " : " + optJSONObject2);
                AidSettings.updateSettings(str, optJSONObject2);
                if (z5) {
                    CrashConfig.markUpdated(str);
                }
            } catch (Throwable th) {
            }
        }
        // This runs after every entry has been applied, so the current aid's object is looked up
        // in the whole array.
        CurrentAidConfig.set(findConfigObject(jSONArray, String.valueOf(SdkRuntime.getCommonInfo().getAid())));
        if (z5) {
            CrashConfig.saveConfig(false, jSONArray);
        }
    }

    @Nullable
    public static JSONObject findConfigObject(JSONArray jSONArray, String str) {
        if (jSONArray == null || jSONArray.length() == 0) {
            return null;
        }
        for (int i5 = 0; i5 < jSONArray.length(); i5++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i5);
            JSONObject optJSONObject2 = optJSONObject == null ? null : optJSONObject.optJSONObject(str);
            if (optJSONObject2 != null) {
                return optJSONObject2;
            }
        }
        return null;
    }

    public static boolean isObjectEnabled(Object obj) {
        String aid = AidResolver.getAid(obj);
        if (aid != null) {
            return AidSettings.hasAid(aid);
        }
        return false;
    }

    /**
     * Requires the error module flag and a non-failing status; an unresolvable or unregistered aid
     * gives false.
     */
    public static boolean isObjectSettingEnabled(Object obj, String str) {
        String aid = AidResolver.getAid(obj);
        if (aid != null) {
            AidSettings byAid = AidSettings.getByAid(aid);
            if (byAid == null) {
                return false;
            }
            if (byAid.isErrorModuleEnabled(str) && AidSettings.isStatusEnabled(aid)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isFeatureEnabled() {
        return NpthBootstrap.isInitialized();
    }

    public static boolean isNativeModuleEnabled(String str) {
        if (!AidSettings.hasAid(str)) {
            ApmConfigManager.checkAndFetch();
        }
        return AidSettings.isNativeEnabledForAid(str);
    }

    @Nullable
    public static JSONArray getUtmThreadIgnoreSettings() {
        return JsonUtils.getJSONArray(getSettings(), "custom_event_settings", "npth_simple_setting", "max_utm_thread_ignore");
    }

    public static boolean isLooperMonitorDisabled() {
        return getInt("custom_event_settings", "npth_simple_setting", "disable_looper_monitor") == 1;
    }

    public static boolean isAnrModuleEnabled(String str) {
        if (!AidSettings.hasAid(str)) {
            ApmConfigManager.checkAndFetch();
        }
        return AidSettings.isAnrEnabledForAid(str);
    }

    /**
     * Unlike the module checks above, an unknown aid does not trigger a fetch here; it returns
     * false.
     */
    public static boolean isCustomFileEnabled(String str) {
        if (!AidSettings.hasAid(str)) {
            return false;
        }
        return AidSettings.isUploadAlogEnabledForAid(str);
    }

    public static int getAlogCrashBeforeTime(String str) {
        // Defaults to 300 when no settings are stored for the aid, the same default AidSettings
        // uses.
        if (!AidSettings.hasAid(str)) {
            return 300;
        }
        return AidSettings.getBeforeCrashTimeForAid(str);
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
