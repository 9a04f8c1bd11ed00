/*
 * Fetches the remote APM configuration and retries it on a background executor. scheduleFetch sets
 * retryCount to 40 and posts fetchTask. fetchTask calls fetchApmConfig when the network is up,
 * then posts itself again while retryCount stays positive. In the foreground, fetchApmConfig POSTs
 * the collected registry JSON and passes the response's "data" array to ApmConfig. On success it
 * sets retryCount to 0, which ends the loop.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import androidx.annotation.Nullable;

import com.ralnevan.insight.upload.Uploader;
import com.bytedance.sdk.commonsdk.biz.proguard.registry.ReporterRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.apm.common.utility.NetworkUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ApmConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApmConfigManager {

    public static int retryCount = 0;
    public static Runnable fetchTask = new Runnable() {
        @Override
        public void run() {
            // Removes any queued copy of this task first, so a scheduleFetch call made while a
            // delayed run is pending does not leave two runs in the queue.
            BackgroundExecutor.getInstance().removeCallbacks(getFetchTask());
            if (NetworkUtils.isNetworkAvailable(SdkRuntime.getAppContext())) {
                fetchConfigNow();
            }
            // Example after scheduleFetch with four failed foreground fetches: the count goes 40
            // to 29, 18, 7, then -4, and retries stop. With no network the count is not touched,
            // so the task keeps retrying.
            if (getRetryCount() > 0) {
                if (CrashHeaderFormatter.isForeground(SdkRuntime.getAppContext())) {
                    BackgroundExecutor.getInstance().postDelayed(getFetchTask(), 15000);
                } else {
                    BackgroundExecutor.getInstance().postDelayed(getFetchTask(), 60 * 1000);
                }
            }
        }
    };

    public static void init() {
    }

    public static boolean isFetchEnabled() {
        return false;
    }

    public static void fetchConfigNow() {
        fetchApmConfig();
    }

    public static synchronized void fetchApmConfig() {
        if (retryCount > 0) {
            retryCount--;
        }

        DebugLog.logInfo("try fetchApmConfig");
        if (CrashHeaderFormatter.isForeground(SdkRuntime.getAppContext())) {
            JSONArray data = null;
            try {
                byte[] dataArray = requestConfigBytes();
                if (dataArray != null) {
                    data = new JSONObject(new String(dataArray)).optJSONArray("data");
                }
            } catch (Throwable e) {
                DebugLog.logErrorMessage("npth", e);
            }

            DebugLog.logInfo("after fetchApmConfig net " + data);
            if (data != null) {
                ApmConfig.updateConfig(data, true);
            } else {
                // A failed or empty response costs 10 more from the budget and returns before the
                // reset below, so fetchTask retries only while the budget is still positive.
                retryCount -= 10;
                return;
            }
        } else {
            // In the background no request is made. The fetch counts as done only if the local
            // config loaded; otherwise retryCount keeps its decremented value.
            CrashConfig.loadLocalConfig();
            if (!CrashConfig.isConfigLoaded()) {
                return;
            }
        }

        //配置获取过了不再间隔此时
        retryCount = 0;
    }

    public static void scheduleFetch() {
        retryCount = 40;
        BackgroundExecutor.getInstance().post(fetchTask);
    }

    public static void checkAndFetch() {
        if (!CrashConfig.isLoadAttempted()) {
            CrashConfig.loadLocalConfig();
        }
        if (NetworkUtils.isNetworkAvailable(SdkRuntime.getAppContext())) {
            if (CrashConfig.shouldUpdate(false)) {
                fetchApmConfig();
            }
        }
    }

    public static Runnable getFetchTask() {
        return fetchTask;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public static byte[] requestConfigBytes() {
        try {
            return Uploader.uploadForResult(SdkRuntime.getConfigManager().getConfigUrl(), null, ReporterRegistry.collect().toString().getBytes());
        } catch (Throwable throwable) {
            DebugLog.logError(throwable);
            return null;
        }
    }
}
