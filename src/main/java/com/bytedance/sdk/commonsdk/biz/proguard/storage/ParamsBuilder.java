/*
 * Builds the common request parameter map from an ICommonParams source, optionally layered over a
 * fallback builder's source. When version fields are incomplete it fills them from PackageManager;
 * otherwise it may add manifest_version. The other getters wrap the source and return a fixed
 * default when it throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ICommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.StackTraceFilter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
    public Context appContext;
    public ICommonParams commonParams;
    /**
     * Taken from the fallback builder; its map is the base that commonParams entries override.
     */
    public ICommonParams overrideParams;

    public ParamsBuilder(@NonNull Context context, @NonNull ICommonParams commonParams) {
        this(context, commonParams, null);
    }

    public ParamsBuilder(@NonNull Context context, @NonNull ICommonParams commonParams, ParamsBuilder fallback) {
        this.appContext = context;
        this.commonParams = commonParams;
        this.overrideParams = fallback == null ? null : fallback.commonParams;
    }

    @Nullable
    public static String getStringParam(Map<String, Object> params, String key) {
        if (params != null) {
            Object value = params.get(key);
            if (value != null) {
                // Non-string values are converted, so the Integer 4444 becomes "4444".
                return String.valueOf(value);
            }
        }
        return null;
    }

    public static boolean needsVersionInfo(Map<String, Object> params) {
        // For example, {app_version, version_code} lacks update_version_code, so this returns
        // true.
        return params == null
                || params.isEmpty()
                || ((!params.containsKey("app_version")) && (!params.containsKey("version_name")))
                || !params.containsKey("version_code")
                || !params.containsKey("update_version_code");
    }

    /**
     * Build request params map with default aid if aid is not set.
     */
    public Map<String, Object> getParamsWithAid() {
        Map<String, Object> params = buildParams();
        String aid = getStringParam(params, "aid");
        if (aid == null) {
            // Stored as an Integer, while getAid returns the String "4444".
            params.put("aid", 4444);
        }
        return params;
    }

    @NonNull
    public Map<String, Object> buildParams() {
        Map<String, Object> params = null;
        Throwable throwable = null;
        try {
            if (overrideParams != null) {
                // The map returned by the fallback source is used directly as the base and
                // receives the new entries.
                params = overrideParams.getCommonParams();
            } else {
                params = new HashMap<>();
            }
            // Keys from commonParams replace the same keys from the fallback.
            params.putAll(commonParams.getCommonParams());
        } catch (Throwable e) {
            throwable = e;
        }
        // params is null only if the fallback source returned null or threw before assignment. If
        // commonParams throws after params is set, the fallback entries remain and no err_info is
        // added.
        if (params == null) {
            params = new HashMap<>(4);
            if (throwable != null) {
                try {
                    params.put("err_info", StackTraceFilter.getStackTrace(throwable));
                } catch (Throwable ee) {
                }
            }
        }
        if (needsVersionInfo(params)) {
            try {
                PackageInfo packageInfo = appContext.getPackageManager()
                        .getPackageInfo(appContext.getPackageName(),
                                PackageManager.GET_META_DATA);
                // Overwrites any caller-supplied version_name and version_code with the installed
                // package's values.
                params.put("version_name", packageInfo.versionName);
                params.put("version_code", packageInfo.versionCode);
                if (params.get("update_version_code") == null) {
                    Bundle metaData = packageInfo.applicationInfo.metaData;
                    // Prefers the UPDATE_VERSION_CODE meta-data entry and falls back to
                    // version_code.
                    Object versionObj = metaData == null ? null : metaData.get("UPDATE_VERSION_CODE");
                    if (versionObj == null) {
                        versionObj = params.get("version_code");
                    }
                    params.put("update_version_code", versionObj);
                }
            } catch (Throwable e) {
                // Used when the package lookup fails.
                params.put("version_name", CrashHeaderFormatter.getVersionName(appContext));
                params.put("version_code", CrashHeaderFormatter.getVersionCode(appContext));
                if (params.get("update_version_code") == null) {
                    params.put("update_version_code", params.get("version_code"));
                }
            }
        } else {
            // Record the manifest version when it differs from BuildConfig.VERSION_NAME.
            try {
                PackageManager packageManager = appContext.getPackageManager();
                String packageName = appContext.getPackageName();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                String manifestVersionName = packageInfo.versionName;
                // Loads the app's BuildConfig by reflection; a missing class or field is
                // swallowed, and then no manifest_version is added.
                Class<?> buildConfig = Class.forName(packageName + ".BuildConfig");
                Field version = buildConfig.getDeclaredField("VERSION_NAME");
                String jarVersionName = (String) version.get(null);
                if (manifestVersionName != null && !manifestVersionName.equals(jarVersionName)) {
                    params.put("manifest_version", manifestVersionName);
                }
            } catch (Throwable ignored) {
            }
        }
        return params;
    }

    public String getDeviceId() {
        try {
            return commonParams.getDeviceId();
        } catch (Throwable e) {
            return "";
        }
    }

    @NonNull
    public ICommonParams getParamsSource() {
        return commonParams;
    }

    public String getAid() {
        try {
            String aid = getStringParam(commonParams.getCommonParams(), "aid");
            // Falls back to "4444" when aid is missing or the source throws.
            return aid == null ? "4444" : aid;
        } catch (Throwable e) {
            return "4444";
        }
    }

    public long getUserId() {
        try {
            return commonParams.getUserId();
        } catch (Throwable e) {
            return 0;
        }
    }
}
