/*
 * Exposes AppLog calls to Unity through instance methods that take strings and booleans. init
 * builds an InitConfig from its arguments. If no activity has been assigned, it reads one from
 * UnityPlayer's currentActivity field, then hands both to AppLog.init. Most other methods forward
 * straight to AppLog. Methods that take JSON text parse it into a JSONObject first and log parse
 * failures instead of throwing them. The activity field is the only state kept between calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.unity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.analytics.UrlConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.logger.Logger2;

import java.lang.reflect.Field;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity Android 平台接入 AppLog 的桥接类。
 */
@SuppressWarnings({"deprecation", "unused"})
public class UnityAppLogBridge {
    // Activity passed to AppLog.init. When null, init tries to fill it through reflection, and
    // once it is set, later init calls reuse it.
    public Activity activity;

    /**
     * 初始化 AppLog
     * @param appId appId
     * @param sdkChannel 发布渠道
     * @param abEnable AB 测试是否开启
     * @param encryptAndCompress 请求是否需要数据压缩和加密
     * @param enableLogger 是否在 Log 中输出 AppLog 的 Log
     * @param placeCode 用于生成 UriConfig，为空时不设置
     */
    public void init(String appId, String sdkChannel, boolean abEnable, boolean encryptAndCompress, boolean enableLogger, String placeCode) {
        final InitConfig config = new InitConfig(appId, sdkChannel);
        config.setAbEnable(abEnable);

        // The encryption and compression switch is set with a static AppLog call rather than on
        // this config object.
        AppLog.setEncryptAndCompress(encryptAndCompress);

        if (enableLogger) {
            // A logger is attached only when enableLogger is true, and it writes each message and
            // throwable to Logcat at debug level under the tag AppLog.
            config.setLogger(new ILogger() {
                @Override
                public void log(String s, Throwable throwable) {
                    Log.d("AppLog", s, throwable);
                }
            });
        }

        // A null or empty placeCode leaves the URI config unset; otherwise UrlConfig.create builds
        // one with a null second argument.
        if (!TextUtils.isEmpty(placeCode)) {
            config.setUriConfig(UrlConfig.create(placeCode, null));
        }

        if (activity == null) {
            try {
                // Reflection avoids a compile-time dependency on the Unity player, and any lookup
                // failure is swallowed, so activity stays null.
                Class<?> UnityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
                Field activityReference = UnityPlayer.getDeclaredField("currentActivity");
                // Field.get receives the Class object, which Java ignores when the field is
                // static.
                activity = (Activity) activityReference.get(UnityPlayer);
            } catch (Exception e) {
                // 非 Unity 环境下忽略
            }
        }

        // If neither the caller nor the reflection lookup supplied an activity, null is passed
        // here.
        AppLog.init(activity, config);
    }

    /**
     * 获取用户唯一 ID
     * @return userUniqueId
     */
    public String getUserUniqueId() {
        return AppLog.getUserUniqueID();
    }

    /**
     * 立刻发送内存中缓存的数据
     */
    public void flush() {
        AppLog.flush();
    }

    public String getAbConfig(String key, String defaultVal) {
        return AppLog.getAbConfig(key, defaultVal);
    }

    public String getAbSdkVersion() {
        return AppLog.getAbSdkVersion();
    }

    public String getAid() {
        return AppLog.getAid();
    }

    public String getDid() {
        return AppLog.getDid();
    }

    public String getAllAbTestConfigs() {
        JSONObject json = AppLog.getAllAbTestConfigs();
        // The result is serialized to JSON text so the Unity side receives a plain string.
        return json.toString();
    }

    public String getIid() {
        return AppLog.getIid();
    }

    public String getSsid() {
        return AppLog.getSsid();
    }

    public void onEventV3(String event, String params) {
        // Malformed JSON is logged under the tag UnityPlugin and the event is dropped without an
        // exception reaching the caller.
        try {
            JSONObject paramsJSON = new JSONObject(params);
            AppLog.onEventV3(event, paramsJSON);
        } catch (JSONException e) {
            Logger2.getInstance().logTagsException(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void profileAppend(String json) {
        // Uses the same parse-then-forward pattern as onEventV3, as do profileSet,
        // profileIncrement and profileSetOnce.
        try {
            JSONObject paramsJSON = new JSONObject(json);
            AppLog.profileAppend(paramsJSON);
        } catch (JSONException e) {
            Logger2.getInstance().logTagsException(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void profileSet(String json) {
        try {
            JSONObject paramsJSON = new JSONObject(json);
            AppLog.profileSet(paramsJSON);
        } catch (JSONException e) {
            Logger2.getInstance().logTagsException(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void profileIncrement(String json) {
        try {
            JSONObject paramsJSON = new JSONObject(json);
            AppLog.profileIncrement(paramsJSON);
        } catch (JSONException e) {
            Logger2.getInstance().logTagsException(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void profileSetOnce(String json) {
        try {
            JSONObject paramsJSON = new JSONObject(json);
            AppLog.profileSetOnce(paramsJSON);
        } catch (JSONException e) {
            Logger2.getInstance().logTagsException(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void profileUnset(String json) {
        // Unlike the other profile methods, this one passes the string through unparsed, so no
        // JSONException handling is needed.
        AppLog.profileUnset(json);
    }

    public void setHeaderInfo(String key, String value) {
        AppLog.setHeaderInfo(key, value);
    }

    public void removeHeaderInfo(String key) {
        AppLog.removeHeaderInfo(key);
    }

    public void setExternalAbVersion(String ab) {
        AppLog.setExternalAbVersion(ab);
    }

    // The uuid is forwarded as given, and the bridge applies no null or empty check.
    public void setUserUniqueId(String uuid) {
        AppLog.setUserUniqueID(uuid);
    }
}
