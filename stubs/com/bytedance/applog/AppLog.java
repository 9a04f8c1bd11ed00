/*
 * Plain stand-in for the vendor analytics SDK's AppLog (an Android SDK that can't be had here):
 * it takes the calls and sends nothing.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.applink.RoutingListener;

import org.json.JSONObject;

public final class AppLog {
    private AppLog() {
    }

    /** The SDK's network client: here the crash SDK's own HttpURLConnection client. */
    public static com.bytedance.sdk.commonsdk.biz.proguard.http.HttpClient getNetClient() {
        return new com.bytedance.sdk.commonsdk.biz.proguard.network2.DefaultHttpClient();
    }

    public static void setUserUniqueID(String id) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void setHeaderInfo(String key, Object value) {
    }

    public static void setALinkListener(RoutingListener listener) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    private static final IAppLogInstance GLOBAL = newInstance();

    public static String getAppId() {
        return GLOBAL.getAppId();
    }

    public static IAppLogInstance getInstance() {
        return GLOBAL;
    }

    public static IAppLogInstance newInstance() {
        return new IAppLogInstance() {
            private String appId = "";

            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public void init(Context context, InitConfig config) {
                appId = config.getAid();
            }
        };
    }

    public static String getUserUniqueID() {
        return null;
    }

    public static void flush() {
    }

    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }

    public static String getAbSdkVersion() {
        return null;
    }

    public static String getAid() {
        return getAppId();
    }

    public static String getDid() {
        return null;
    }

    public static JSONObject getAllAbTestConfigs() {
        return new JSONObject();
    }

    public static String getIid() {
        return null;
    }

    public static String getSsid() {
        return null;
    }

    public static void onEventV3(String event, JSONObject params) {
    }

    public static void profileAppend(JSONObject json) {
    }

    public static void profileSet(JSONObject json) {
    }

    public static void profileIncrement(JSONObject json) {
    }

    public static void profileSetOnce(JSONObject json) {
    }

    public static void profileUnset(String key) {
    }

    public static void removeHeaderInfo(String key) {
    }

    public static void setExternalAbVersion(String version) {
    }
}
