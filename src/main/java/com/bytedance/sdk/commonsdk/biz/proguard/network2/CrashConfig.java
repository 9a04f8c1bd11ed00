/*
 * Keeps the crash config cached on disk and decides when it needs refreshing. loadLocalConfig
 * applies the saved JSON array once the bootstrap is initialized. shouldUpdate compares per-aid
 * last-update times with each aid's interval; those times are held in updateTimes and stored in a
 * second file. loadAndCheck and loadAndCheckAsync run both steps and ask ApmConfigManager to fetch
 * when the config is stale.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.registry.ReporterRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.AidSettings;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ApmConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.NpthBootstrap;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class CrashConfig {
    /**
     * Maps each aid to its last update time in milliseconds, as a decimal string. It stays null
     * until it is read from disk or first marked.
     */
    public static Map<String, String> updateTimes;
    public static String exceptionModulesKey = "exception_modules";
    public static String logTag = "npth";
    /**
     * These flags are volatile so that a load on the background executor is visible to threads
     * reading them.
     */
    public static volatile boolean configLoaded = false;
    public static volatile boolean loadAttempted = false;
    /**
     * Built lazily by getConfigInvalidFile; the file holds the update-time map, not the config
     * itself.
     */
    public static File configInvalidFile = null;

    public static void clearUpdateTimes() {
        Map<String, String> map = updateTimes;
        if (map != null) {
            map.clear();
        }
    }

    public static void markUpdated(String aid) {
        if (updateTimes == null) {
            updateTimes = new HashMap<>();
        }
        // Overwrites any earlier time for the aid. The map reaches disk only when saveConfig runs.
        updateTimes.put(aid, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each write is attempted on its own: a failed config write does not stop the update-time
     * write, and errors from both are dropped.
     */
    public static void saveConfig(boolean flag, JSONArray config) {
        try {
            FileUtils.writeJsonArray(new File(PathResolver.getRootDir(SdkRuntime.getAppContext()), "apminsight/configCrash/configFile"), config, false);
        } catch (IOException ignored) {
        }
        try {
            FileUtils.writeMap(getConfigInvalidFile(), updateTimes);
        } catch (Throwable ignored) {
        }
    }

    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    // True when update times are missing or any known aid's refresh interval has passed.
    public static boolean shouldUpdate(boolean flag) {
        File invalidFile = getConfigInvalidFile();
        try {
            Map<String, String> map = updateTimes;
            // The map in memory takes precedence: the file is read only when nothing is cached,
            // and a null read counts as never updated.
            if (map == null) {
                map = FileUtils.readMap(invalidFile);
            }
            updateTimes = map;
            if (map == null) {
                updateTimes = new HashMap<>();
                return true;
            }
            // Fewer stored times than registered aids means some aid was never stamped. For
            // example, 2 times against 3 aids returns true before any interval check.
            if (map.size() < ReporterRegistry.getAidCount()) {
                return true;
            }
            for (String aid : ReporterRegistry.getAids()) {
                if (!updateTimes.containsKey(aid)) {
                    return true;
                }
            }
            long now = System.currentTimeMillis();
            boolean outdated = false;
            // Entries for aids unknown to AidSettings are skipped, and an unparsable time only
            // logs an error. Example: stamped at 1,000,000 with a 600,000 ms interval and now at
            // 1,700,000, the gap of 700,000 exceeds 600,000, so the config is outdated.
            for (Map.Entry<String, String> entry : updateTimes.entrySet()) {
                try {
                    long updateTime = Long.decode(entry.getValue());
                    if (!AidSettings.hasAid(entry.getKey())) {
                        continue;
                    }
                    if (now - updateTime > AidSettings.getIntervalMillis(entry.getKey())) {
                        outdated = true;
                    }
                } catch (Throwable th) {
                    DebugLog.logError(th);
                }
            }
            DebugLog.logInfo(outdated ? "config should be updated" : "config should not be updated");
            return outdated;
        } catch (Throwable th) {
            Log.e("npth", "err", th);
            return true;
        }
    }

    // Applies the crash config saved on disk, once.
    public static void loadLocalConfig() {
        try {
            // loadAttempted is set only once the bootstrap is ready. configLoaded is set only when
            // the file exists and is applied without error, so a missing file allows a later
            // retry.
            if (!configLoaded && NpthBootstrap.isInitialized()) {
                loadAttempted = true;
                File file = new File(PathResolver.getRootDir(SdkRuntime.getAppContext()), "apminsight/configCrash/configFile");
                if (file.exists()) {
                    ApmConfig.updateConfig(new JSONArray(FileUtils.readText(file)), false);
                    configLoaded = true;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isLoadAttempted() {
        return loadAttempted;
    }

    /**
     * Runs on the calling thread; loadAndCheckAsync posts the same steps to the background
     * executor.
     */
    public static void loadAndCheck() {
        loadLocalConfig();
        if (shouldUpdate(false)) {
            ApmConfigManager.scheduleFetch();
        }
    }

    public static void loadAndCheckAsync() {
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                CrashConfig.loadLocalConfig();
                if (CrashConfig.shouldUpdate(false)) {
                    ApmConfigManager.scheduleFetch();
                }
            }
        });
    }

    @NonNull
    public static File getConfigInvalidFile() {
        // The path is resolved from the app context, so the first call needs that context to be
        // available.
        if (configInvalidFile == null) {
            configInvalidFile = new File(PathResolver.getRootDir(SdkRuntime.getAppContext()), "apminsight/configCrash/configInvalid");
        }
        return configInvalidFile;
    }
}
