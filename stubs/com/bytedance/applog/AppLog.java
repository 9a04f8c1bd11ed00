/*
 * Plain stand-in for the vendor analytics SDK's AppLog entry (an Android SDK that can't be had
 * here): as the SDK does, it hands each call on to the analytics engine the app carries
 * (proguard/engine: EventManager with its session tracker, store, packer and sender), which builds,
 * keeps, packs and sends the events. Events and page changes before init wait in the engine's
 * queue (params/EventQueue).
 */
package com.bytedance.applog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.commonsdk.biz.proguard.applink.RoutingListener;
import com.bytedance.sdk.commonsdk.biz.proguard.device.AppLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.engine.EventManager;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Event;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SessionEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SimpleEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.filter.EventFilter;
import com.bytedance.sdk.commonsdk.biz.proguard.params.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.params.EventQueue;
import com.bytedance.sdk.commonsdk.biz.proguard.params.SessionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.report.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppLog {
    private AppLog() {
    }

    private static final AppLog SELF = new AppLog();
    private static volatile EventManager engine;
    /** User id and header values set before init, handed to the engine when it starts. */
    private static String pendingUserId;
    private static final Map<String, Object> pendingHeader = new LinkedHashMap<>();
    private static long resumedAt;

    /** The app's own event filter (none is set here). */
    public static volatile EventFilter sEventFilterFromClient;

    /** The SDK's network client: here the crash SDK's own HttpURLConnection client. */
    public static com.bytedance.sdk.commonsdk.biz.proguard.http.HttpClient getNetClient() {
        return new com.bytedance.sdk.commonsdk.biz.proguard.network2.DefaultHttpClient();
    }

    public static synchronized void setUserUniqueID(String id) {
        if (engine != null) {
            engine.setUserId(id);
        } else {
            pendingUserId = id;
        }
    }

    /**
     * The flag is ignored here; the SDK's AppLog switches encryption and compression of its
     * uploads with it.
     */
    public static void setEncryptAndCompress(boolean enable) {
    }

    public static synchronized void init(Context context, InitConfig config) {
        Application app = (Application) context.getApplicationContext();
        if (engine != null && engine.application == app) {
            return;
        }
        GLOBAL.init(app, config);
        if (config.isLogEnable() && config.getLogger() != null) {
            AppLogger.init(app, config.getLogger());
        }
        SessionConfig sessionConfig = new SessionConfig(app, config);
        AppContext env = new AppContext(app, sessionConfig);
        for (Map.Entry<String, Object> entry : pendingHeader.entrySet()) {
            env.setHeaderValue(entry.getKey(), entry.getValue());
        }
        pendingHeader.clear();
        engine = new EventManager(app, sessionConfig, env);
        if (pendingUserId != null) {
            engine.setUserId(pendingUserId);
        }
    }

    public static synchronized void setHeaderInfo(String key, Object value) {
        if (engine != null) {
            engine.env.setHeaderValue(key, value);
        } else {
            pendingHeader.put(key, value);
        }
    }

    public static void setALinkListener(RoutingListener listener) {
    }

    private static void record(Event event) {
        EventManager running = engine;
        if (running != null) {
            running.addEvent(event);
        } else {
            synchronized (EventQueue.pendingEvents) {
                EventQueue.pendingEvents.add(event);
            }
        }
    }

    public static void onResume(Activity activity) {
        SessionEvent page = new SessionEvent();
        page.page = activity.getClass().getName();
        page.setTimestamp(System.currentTimeMillis());
        resumedAt = page.timestamp;
        record(page);
    }

    public static void onPause(Activity activity) {
        SessionEvent page = new SessionEvent();
        page.page = activity.getClass().getName();
        page.setTimestamp(System.currentTimeMillis());
        page.duration = page.timestamp - resumedAt;
        record(page);
    }

    private static final IAppLogInstance GLOBAL = newInstance();

    public static String getAppId() {
        return GLOBAL.getAppId();
    }

    public static IAppLogInstance getInstance() {
        return GLOBAL;
    }

    /** The started instance of that app id, or null. */
    public static AppLog getInstance(String appId) {
        return appId != null && appId.equals(getAppId()) ? SELF : null;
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
        return engine == null ? pendingUserId : engine.env.getUserUniqueId();
    }

    /** Processes the queued events now and lets the sender run. */
    public static void flush() {
        EventManager running = engine;
        if (running != null) {
            running.mainHandler.sendEmptyMessage(14);
            running.runTask(running.senderTask);
        }
    }

    public static JsonCallback getHeaderCustomCallback() {
        return null;
    }

    public static void setRangersEventVerifyEnable(boolean enable, String key) {
        EventManager running = engine;
        if (running != null && running.netHandler != null) {
            running.netHandler.obtainMessage(15, new Object[] {enable, key}).sendToTarget();
        }
    }

    /**
     * Always returns the default here; the SDK returns the A/B value fetched from its server when
     * one exists for the key.
     */
    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }

    public static String getAbSdkVersion() {
        return engine == null ? null : engine.config.getAbSdkVersion();
    }

    public static String getAid() {
        return getAppId();
    }

    public static String getDid() {
        return engine == null ? null : engine.env.getDeviceId();
    }

    public static JSONObject getAllAbTestConfigs() {
        return new JSONObject();
    }

    /**
     * Always null here, where the SDK returns its install id; getSsid below likewise returns null.
     */
    public static String getIid() {
        return null;
    }

    public static String getSsid() {
        return null;
    }

    public static void onEventV3(String event, JSONObject params) {
        record(new SimpleEvent(event, params));
    }

    public static void onEventV3(String event, Bundle params) {
        JSONObject json = new JSONObject();
        try {
            for (String key : params.keySet()) {
                json.put(key, params.get(key));
            }
        } catch (JSONException ignored) {
        }
        onEventV3(event, json);
    }

    /**
     * The profile calls drop their data here; the SDK reports each one as a user-profile update.
     */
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
        setHeaderInfo(key, null);
    }

    public static void setExternalAbVersion(String version) {
    }
}
