/*
 * Plain stand-in for the vendor analytics SDK's AppLog (an Android SDK that can't be had here):
 * it takes the calls and sends nothing.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.applink.RoutingListener;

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
}
