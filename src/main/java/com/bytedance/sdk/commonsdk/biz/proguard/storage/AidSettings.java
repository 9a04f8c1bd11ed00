/*
 * Keeps per-aid settings JSON in a static registry and answers feature-flag questions from it. The
 * constructor applies the JSON and then registers the instance under its aid, and updateSettings
 * either reapplies JSON to the registered instance or creates a new one. The static helpers look
 * up an aid and then combine the instance checks. Most feature checks need a module flag equal to
 * 1 and a status of 0. An aid with no entry reads as disabled everywhere except isStatusEnabled,
 * getIntervalMillis and getBeforeCrashTimeForAid, which fall back to permissive or default values.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.identity.AidResolver;

import java.util.HashMap;

import org.json.JSONObject;

public class AidSettings {
    /**
     * Registry keyed by aid, written by the constructor and read by every static helper; a second
     * constructor call for the same aid replaces the earlier instance.
     */
    public static HashMap<String, AidSettings> settingsByAid = new HashMap<>();
    /**
     * Last JSON passed to applySettings and possibly null; when null, every instance flag check
     * returns false, isStatusOk returns true and the before-crash time is 300.
     */
    public JSONObject settingsJson = null;
    public JSONObject fallbackSettings = null;
    /**
     * Recomputed only when the applied JSON contains error_module, so applying JSON without that
     * block keeps the previous value.
     */
    public boolean errorModuleEnabled = false;
    public String aid;

    public AidSettings(JSONObject json, String aid) {
        this.aid = aid;
        applySettings(json);
        // Registration comes after applySettings, so the instance already holds its settings when
        // it enters the map.
        settingsByAid.put(this.aid, this);
        DebugLog.logInfo("after update aid " + aid);
    }

    public static AidSettings getByAid(String aid) {
        return settingsByAid.get(aid);
    }

    /**
     * Reuses the registered instance so that references already handed out see the new settings.
     */
    public static void updateSettings(String aid, JSONObject jsonObject) {
        AidSettings existing = settingsByAid.get(aid);
        if (existing != null) {
            existing.applySettings(jsonObject);
        } else {
            new AidSettings(jsonObject, aid);
        }
    }

    public static boolean hasAid(String aid) {
        return settingsByAid.get(aid) != null;
    }

    @Nullable
    public static JSONObject getSettingsJsonForAid(String aid) {
        AidSettings settings = settingsByAid.get(aid);
        return settings != null ? settings.getSettingsJson() : null;
    }

    public static long getIntervalMillis(String aid) {
        AidSettings settings = settingsByAid.get(aid);
        // One hour by default; for example, a get_settings_interval of "600" gives 600 * 1000 =
        // 600000. Long.decode also accepts hex such as "0x10", and a missing key or a non-number
        // keeps the default.
        long DEFAULT_INTERVAL_MILLIS = 3600000;
        if (settings != null) {
            try {
                String intervalStr = JsonUtils.getString(settings.getSettingsJson(), "over_all", "get_settings_interval");
                DEFAULT_INTERVAL_MILLIS = Long.decode(intervalStr) * 1000;
            } catch (Throwable ignored) {
            }
        }
        return DEFAULT_INTERVAL_MILLIS;
    }

    public static boolean isCrashEnabledForAid(String aid) {
        AidSettings settings = settingsByAid.get(aid);
        return settings != null
                && settings.isCrashModuleEnabled()
                && settings.isStatusOk();
    }

    public static boolean isAnrEnabledForAid(String aid) {
        AidSettings settings = settingsByAid.get(aid);
        return settings != null
                && settings.isAnrModuleEnabled()
                && settings.isStatusOk();
    }

    public static boolean isNativeEnabledForAid(String aid) {
        AidSettings settings = settingsByAid.get(aid);
        return settings != null
                && settings.isNativeModuleEnabled()
                && settings.isStatusOk();
    }

    /**
     * The aid comes from the current crash object via AidResolver, and custom_file_sampling_rate
     * must also be 1; any exception gives false.
     */
    public static boolean isCurrentAidCrashEnabled() {
        boolean enabled = false;
        try {
            String aid = AidResolver.getAid(CrashReporter.getCurrentCrash());
            AidSettings aidSettings = settingsByAid.get(aid);
            if (aidSettings != null) {
                enabled = aidSettings.isCustomFileSamplingEnabled()
                        && aidSettings.isCrashModuleEnabled()
                        && aidSettings.isStatusOk();
            }
        } catch (Throwable ignored) {
        }
        return enabled;
    }

    /**
     * An unknown aid counts as enabled here, unlike the other checks.
     */
    public static boolean isStatusEnabled(String aid) {
        AidSettings settings = settingsByAid.get(aid);
        return settings == null || settings.isStatusOk();
    }

    public static boolean isUploadAlogEnabledForAid(String aid) {
        AidSettings settings = settingsByAid.get(aid);
        return settings != null
                && (settings.isUploadAlogEnabled()
                && settings.isCrashModuleEnabled()
                && settings.isStatusOk());
    }

    public static int getBeforeCrashTimeForAid(String aid) {
        final int DEFAULT_TIME = 300;
        AidSettings settings = settingsByAid.get(aid);
        if (settings == null) {
            return DEFAULT_TIME;
        }
        return settings.getAlogCrashBeforeTime();
    }

    @Nullable
    public JSONObject getSettingsJson() {
        return settingsJson;
    }

    /**
     * The JSON is stored even when null. The error flag needs both switcher and err_sampling_rate
     * to be 1, and optInt gives 0 for a missing key, so a missing key disables it.
     */
    public final void applySettings(JSONObject jsonObject) {
        this.settingsJson = jsonObject;
        if (jsonObject != null) {
            JSONObject errorModule = jsonObject.optJSONObject("error_module");
            if (errorModule != null) {
                int switcher = errorModule.optInt("switcher");
                int sampling = errorModule.optInt("err_sampling_rate");
                this.errorModuleEnabled = switcher == 1 && sampling == 1;
            }
        }
    }

    /**
     * Check whether error module is enabled.
     */
    public boolean isErrorModuleEnabled(String ignored) {
        // A null JSON gives false even if the cached flag is still true from an earlier apply; the
        // String argument is not read.
        if (this.settingsJson == null) {
            return false;
        }
        return this.errorModuleEnabled;
    }

    public boolean isCrashModuleEnabled() {
        JSONObject settings = this.settingsJson;
        if (settings == null) {
            return false;
        }
        return 1 == JsonUtils.getInt(settings, 0, "crash_module", "switcher");
    }

    public boolean isAnrModuleEnabled() {
        JSONObject settings = this.settingsJson;
        if (settings == null) {
            return false;
        }
        // Reads the same crash_module.switcher flag as isCrashModuleEnabled.
        return 1 == JsonUtils.getInt(settings, 0, "crash_module", "switcher");
    }

    public boolean isNativeModuleEnabled() {
        JSONObject settings = this.settingsJson;
        if (settings == null) {
            return false;
        }
        // Reads the same crash_module.switcher flag as isCrashModuleEnabled.
        return 1 == JsonUtils.getInt(settings, 0, "crash_module", "switcher");
    }

    public boolean isUploadAlogEnabled() {
        JSONObject settings = this.settingsJson;
        if (settings == null) {
            return false;
        }
        return 1 == JsonUtils.getInt(settings, 0, "crash_module", "upload_alog");
    }

    public boolean isStatusOk() {
        boolean ok = true;
        try {
            if (this.settingsJson != null) {
                // optInt returns 0 for a missing status, so only an explicit non-zero status marks
                // the settings as not OK.
                ok = this.settingsJson.optInt("status") == 0;
            }
        } catch (Throwable ignored) {
        }
        return ok;
    }

    public boolean isCustomFileSamplingEnabled() {
        JSONObject settings = this.settingsJson;
        if (settings == null) {
            return false;
        }
        return 1 == JsonUtils.getInt(settings, 0, "crash_module", "custom_file_sampling_rate");
    }

    public int getAlogCrashBeforeTime() {
        final int DEFAULT_TIME = 300;
        JSONObject settings = this.settingsJson;
        if (settings == null) {
            return DEFAULT_TIME;
        }
        // Returns 300 when the key is missing as well as when there is no JSON.
        return JsonUtils.getInt(settings, DEFAULT_TIME, "crash_module", "alog_crash_before_time");
    }
}
