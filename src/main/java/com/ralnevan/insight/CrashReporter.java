package com.ralnevan.insight;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.registry.ReporterRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.StackTraceFilter;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.DeviceIdProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.crash4.ActivityTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.periodictask.ReportTask;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.CrashConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter {
    public MonitorCrash crash;
    public volatile static ConcurrentHashMap<String, MonitorCrash> crashMap = new ConcurrentHashMap<>();
    public volatile static MonitorCrash currentCrash;

    /**
     * Every construction registers this reporter, schedules the report task and starts a config
     * check. Both init and register construct one.
     */
    public CrashReporter(MonitorCrash crash) {
        this.crash = crash;
        ReporterRegistry.register(this);
        ReportTask.scheduleStart();
        CrashConfig.loadAndCheckAsync();
    }

    public static MonitorCrash getCrash(String aid) {
        return crashMap.get(aid);
    }

    public static Object getCurrentCrash() {
        return currentCrash;
    }

    public static JSONObject getHeader(CrashReporter reporter) {
        return reporter.buildPlainHeader();
    }

    public static void init(Context context, MonitorCrash crash) {
        // init sets currentCrash but does not put it into crashMap. getAuthToken checks the two
        // separately.
        currentCrash = crash;
        CrashReporter reporter = new CrashReporter(crash);
        SdkRuntime.init(context, new ICommonParams() {
            @Override
            public Map<String, Object> getCommonParams() {
                // Rebuilt from the header without the auth token on every call.
                return JsonUtils.toMap(getHeader(reporter));
            }

            @Override
            public String getSessionId() {
                return null;
            }

            @Override
            public long getUserId() {
                return 0;
            }

            @Override
            public String getDeviceId() {
                // A configured device id wins. The provider is used only when it is null or empty.
                String did = crash.mConfig.getDeviceId();
                if (TextUtils.isEmpty(did)) {
                    did = DeviceIdProvider.createCommonInfo(SdkRuntime.getApplication()).getDeviceId();
                }
                return did;
            }

            @Override
            public List<String> getPatchInfo() {
                return null;
            }

            @Override
            public Map<String, Integer> getPluginInfo() {
                return null;
            }
        });
    }

    public static void register(MonitorCrash crash) {
        new CrashReporter(crash);
        // Only a crash with a config is stored. A later one with the same key replaces the earlier
        // one.
        if (crash != null && crash.mConfig != null) {
            crashMap.put(crash.mConfig.mAid, crash);
        }
    }

    public static Map<String, MonitorCrash> getCrashMap() {
        return crashMap;
    }

    @Nullable
    public static String getAuthToken(String aid) {
        MonitorCrash crash;
        // The current instance is checked first; any other aid is looked up in crashMap. An
        // unknown aid gives null. Two null aids compare equal here, so a null aid returns the
        // current instance's token.
        if (currentCrash == null || !TextUtils.equals(aid, currentCrash.mConfig.mAid)) {
            if (crashMap != null) {
                crash = crashMap.get(aid);
                if (crash != null) {
                    return crash.mConfig.mToken;
                }
            }
            return null;
        } else {
            crash = currentCrash;
        }
        return crash.mConfig.mToken;
    }

    @Nullable
    public static String getCurrentAid() {
        return currentCrash == null ? null : currentCrash.mConfig.mAid;
    }

    @Nullable
    public final JSONObject buildHeader(boolean loadAuthToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Version lookup runs only while f is null. It fills d only when it is -1 and e only
            // when it is null, so values set earlier are kept. Failures are swallowed so the
            // header is still built.
            if (crash.mConfig.mPackageName == null) {
                Context appContext = SdkRuntime.getAppContext();
                PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                if (packageInfo != null) {
                    if (crash.mConfig.mVersionInt == -1) {
                        crash.mConfig.mVersionInt = packageInfo.versionCode;
                    }
                    if (crash.mConfig.mVersionStr == null) {
                        crash.mConfig.mVersionStr = packageInfo.versionName;
                    }
                }
            }
        } catch (Throwable ignored) {

        }

        // 设备号为空或为0时，从 AppLog 刷新
        if (TextUtils.isEmpty(crash.mConfig.getDeviceId()) ||
                "0".equals(crash.mConfig.getDeviceId())) {
            AppLog appLog = AppLog.getInstance(crash.mConfig.mAid);
            if (appLog != null) {
                crash.mConfig.setDeviceId(appLog.getDid(), false);
            }
        }
        try {
            jsonObject.put("aid", String.valueOf(crash.mConfig.mAid));
            // The token is added only when requested and non-empty.
            if (loadAuthToken && !TextUtils.isEmpty(crash.mConfig.mToken)) {
                jsonObject.put("x-auth-token", crash.mConfig.mToken);
            }
            // The same value d is written under both version keys.
            jsonObject.put("update_version_code", crash.mConfig.mVersionInt);
            jsonObject.put("version_code", crash.mConfig.mVersionInt);
            jsonObject.put("app_version", crash.mConfig.mVersionStr);
            jsonObject.put("channel", crash.mConfig.mChannel);
            jsonObject.put("package", JsonUtils.toJsonArray(crash.mConfig.mPackageName));
            jsonObject.put("device_id", crash.mConfig.getDeviceId());
            jsonObject.put("user_id", crash.mConfig.getUID());
            jsonObject.put("ssid", crash.mConfig.getSSID());
            jsonObject.put("os", "Android");
            // collect so file information
            jsonObject.put("so_list", JsonUtils.toJsonArray(crash.mConfig.mSoList));
            // isSingleUpload returns false here, so this is 0 unless a subclass overrides it.
            jsonObject.put("single_upload", isSingleUpload() ? 1 : 0);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    @Nullable
    public JSONArray getLineNumbers(StackTraceElement[] stackTraceElements, Throwable t) {
        // When f is null, one range covers the whole trace, e.g. 0 to 12 for 12 elements. This
        // branch is checked before the null checks.
        if (crash.mConfig.mPackageName == null) {
            return new JSONArray()
                    .put(new StackTraceFilter.StackTraceRange(0, stackTraceElements.length).toJson());
        }
        if (t == null || stackTraceElements == null) {
            return null;
        }
        return StackTraceFilter.filterElements(stackTraceElements, crash.mConfig.mPackageName);
    }

    public JSONArray filterStackLines(String[] trace) {
        if (crash.config().mPackageName == null) {
            return new JSONArray().
                    put(new StackTraceFilter.StackTraceRange(0, trace.length).toJson());
        }

        JSONArray result = StackTraceFilter.filterLines(trace, crash.mConfig.mPackageName);
        try {
            // This fallback runs only when no lines matched and mMatchActivity is set. If the
            // current activity name contains any entry of mPackageName, the whole trace counts. Any
            // exception keeps the plain filter result.
            if (com.bytedance.sdk.commonsdk.biz.proguard.util.JsonUtils.isEmpty(result) && crash.mConfig.mMatchActivity) {
                String activityName = ActivityTracker.getInstance().getTopActivityName();
                if (!TextUtils.isEmpty(activityName)) {
                    for (String s : crash.mConfig.mPackageName) {
                        if (activityName.contains(s)) {
                            return new JSONArray().
                                    put(new StackTraceFilter.StackTraceRange(0, trace.length).toJson());
                        }
                    }
                }
            }
        } catch (Throwable ignored) {

        }
        return result;
    }

    public JSONObject buildReport(CrashType crashType, @Nullable JSONArray lineNumbers) {
        return buildFullReport(crashType, lineNumbers, false);
    }

    public JSONObject buildSimpleReport(CrashType crashType) {
        return buildReport(crashType, null);
    }

    public JSONObject buildFullReport(CrashType crashType, JSONArray lineNumbers, boolean spStrict) {
        JSONObject jsonObject = new JSONObject();
        try {
            // spStrict selects whether the auth token goes into the header.
            jsonObject.put("header", buildHeader(spStrict));
            // Without a crashType, "custom" and "filters" are left out. With org.json, a null
            // lineNumbers or a null custom object drops its key instead of storing null.
            if (crashType != null) {
                jsonObject.put("custom", buildCustomData(crashType));
                jsonObject.put("filters", buildFilters(crashType));
            }
            jsonObject.put("line_num", lineNumbers);
        } catch (Throwable e) {
        }
        return jsonObject;
    }

    public boolean isSingleUpload() {
        return false;
    }

    public boolean isOwner(Object crash) {
        // This compares identity, not equals.
        return this.crash == crash;
    }

    @Nullable
    public JSONArray filterSoLines(String line) {
        // The reporter for currentCrash always returns an empty array and never null. Other
        // reporters return an empty array on the first entry of g contained in the line, and null
        // otherwise.
        if (crash == currentCrash) {
            return new JSONArray();
        }

        if (crash.mConfig.mSoList != null && crash.mConfig.mSoList.length > 0) {
            String[] soFilterList = crash.mConfig.mSoList;
            for (String s : soFilterList) {
                if (line.contains(s)) {
                    return new JSONArray();
                }
            }
        }
        return null;
    }

    @Nullable
    public final JSONObject buildCustomData(CrashType crashType) {
        AttachUserData customData = crash.mCustomData;
        if(customData != null){
            Map extra = customData.getUserData(crashType);
            if (extra == null) {
                return null;
            }
            return new JSONObject(extra);
        }
        return null;
    }

    public String getAid() {
        return crash.mConfig.mAid;
    }

    @NonNull
    public final JSONObject buildFilters(CrashType crashType) {
        return new JSONObject(crash.mTagMap);
    }

    public JSONObject buildHeaderWithAuth() {
        return buildHeader(true);
    }

    @Nullable
    public final JSONObject buildPlainHeader() {
        return buildHeader(false);
    }
}
