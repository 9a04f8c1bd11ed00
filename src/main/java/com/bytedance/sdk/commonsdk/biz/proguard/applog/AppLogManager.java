/*
 * Keeps one analytics logging instance per developer app id, beside the library's global instance,
 * and sets up that instance once with device-identifier switches taken from a privacy controller.
 * getInstance returns the global instance when the id matches the global app id. Otherwise it
 * returns a per-id instance from the shared static map, created on first use. initAppLog needs a
 * non-empty app id, builds and runs the init config, then calls bindDidListener. When the device
 * id arrives, that listener re-binds it using a freshly fetched token config.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.applog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.api.ICommonPrivacyController;
import com.bytedance.sdk.commonsdk.api.IGetNewTokenApiConfigCallback;
import com.bytedance.sdk.commonsdk.api.utils.AppLogDidUtils;
import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.biz.proguard.token.DidBindHelper;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;

import java.util.HashMap;

public final class AppLogManager {
    /**
     * Keyed by app id, with the key "empty_devinfo" for a blank id; entries are only added and
     * never removed here.
     */
    public static final HashMap<String, IAppLogInstance> instances = new HashMap<>();

    public static IAppLogInstance getInstance(String appid) {
        if (TextUtils.isEmpty(appid) || !AppLog.getAppId().equals(appid)) {
            // For example, the global id is "999" and the map is empty: a call with "123" creates
            // an instance and stores it under "123". A later call with "123" finds the key and
            // reuses that entry.
            boolean needNewInstance = instances.isEmpty() || TextUtils.isEmpty(appid);
            if (!needNewInstance && !TextUtils.isEmpty(appid) && !instances.containsKey(appid)) {
                needNewInstance = true;
            }
            // an existing default instance is reused for empty app ids
            if (needNewInstance && instances.containsKey("empty_devinfo") && TextUtils.isEmpty(appid)) {
                needNewInstance = false;
            }
            if (needNewInstance) {
                IAppLogInstance appLogInstanceNew = AppLog.newInstance();
                if (!TextUtils.isEmpty(appid)) {
                    instances.put(appid, appLogInstanceNew);
                } else {
                    instances.put("empty_devinfo", appLogInstanceNew);
                }
            }
            // An empty id reads the "empty_devinfo" entry, so every blank-id caller shares one
            // instance.
            return instances.get(TextUtils.isEmpty(appid) ? "empty_devinfo" : appid);
        }
        return AppLog.getInstance();
    }

    public static void initAppLog(Context appContext, @NonNull final TokenApiConfig tokenConfig, @NonNull ICommonPrivacyController privacyController, boolean enabled, @NonNull IGetNewTokenApiConfigCallback callback) {
        // The app id must be set up before this runs, since it picks the instance and fills the
        // init config.
        if (TextUtils.isEmpty(tokenConfig.devInfoAppid)) {
            throw new RuntimeException("DevInfo.sAppId isEmpty, 请确保 initParamsTask 在 initApplog 之前执行");
        }
        IAppLogInstance appLog = getInstance(tokenConfig.devInfoAppid);
        // An instance whose app id already equals the requested one counts as initialised, so a
        // second call does not init it again.
        if (appLog.getAppId().equals(tokenConfig.devInfoAppid)) {
            return;
        }
        InitConfig config = new InitConfig(tokenConfig.devInfoAppid, tokenConfig.sdkName);
        config.setUriConfig(0);
        config.setAbEnable(true);
        config.setAutoStart(true);
        // These setters share one try block. A Throwable from any of them, such as a method the
        // linked logging library lacks, is logged, the setters after it are skipped, and init
        // still goes ahead.
        try {
            config.setMigrateEnabled(enabled);
            config.setMacEnable(privacyController.isCanUseMac());
            config.setImeiEnable(privacyController.isCanUsePhoneState());
            config.setOaidEnabled(privacyController.isCanUseOAID());
            config.setAndroidIdEnabled(privacyController.isCanUseAndroidId());
            config.setIccIdEnabled(privacyController.isCanUseICCID());
            config.setSerialNumberEnable(privacyController.isCanUseSerialNumber());
            config.setGaidEnabled(privacyController.isCanUseGAID());
            config.setOperatorInfoEnabled(privacyController.isCanUseOperatorInfo());
        } catch (Throwable t) {
            LGBase.e("BaseAppLogManage", "Please use the recommended AppLog version: 6.15.2+, ex =" + t.getMessage());
        }
        appLog.init(appContext, config);
        bindDidListener(tokenConfig, callback);
    }

    public static void bindDidListener(@NonNull final TokenApiConfig tokenConfig, @NonNull final IGetNewTokenApiConfigCallback callback) {
        AppLogDidUtils mAppLogDidUtils = AppLogDidUtils.getInstance(tokenConfig.devInfoAppid);
        if (mAppLogDidUtils != null) {
            // If the did helper is null for this app id, no listener is set and no binding
            // happens.
            mAppLogDidUtils.setDidListener(getInstance(tokenConfig.devInfoAppid), new AppLogDidUtils.Callback() {
                @Override
                public void onDidResult(boolean success) {
                    if (success) {
                        // The callback supplies a new config at result time, but the helper is
                        // looked up with the original config's app id and preference name.
                        TokenApiConfig newTokenConfig = callback.getNewTokenApiConfig();
                        DidBindHelper
                                .getInstance(tokenConfig.devInfoAppid, tokenConfig.bindDidSpName)
                                .bindDid(newTokenConfig);
                    }
                }
            });
        }
    }
}
