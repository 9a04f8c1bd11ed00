/*
 * Holds per-app session settings and A/B data, read from three SharedPreferences files: one named
 * by InitConfig and two whose names end in the aid. The A/B config and external A/B version are
 * loaded lazily into volatile fields and reloaded after being cleared, while the interval getters
 * read preferences directly. Event batches pass through filterEventList to drop filtered names and
 * extractRealTimeEvents to pull out real-time ones, both keying events by category plus label or
 * by item. isMainProcess resolves the process type and stores it in InitConfig the first time it
 * is needed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.device.AppLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CommonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.event.CustomEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Event;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SimpleEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.process.ProcessUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.prefs.StringPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionConfig {
    public int abVersionCode;
    public volatile JSONObject abConfig;
    public final SharedPreferences abPrefs;
    public long batchEventIntervalMs;
    public int launchCount;
    public final SharedPreferences sessionPrefs;
    public String deviceId;
    public long lastSessionTime;
    public final SharedPreferences lastSessionPrefs;
    public volatile HashSet<String> realTimeEvents;
    public final HashSet<String> filteredEventNames;
    public final HashSet<String> filteredItemNames;
    public int processState;
    public final InitConfig initConfig;
    public boolean customLaunch;
    public volatile String externalAbVersion;
    public final Context context;

    /**
     * Derives preference file names from the aid: for example aid "1234" gives
     * "header_custom_1234" for A/B data and "last_sp_session_1234"; mode 0 is MODE_PRIVATE.
     */
    public SessionConfig(Context context, InitConfig initConfig) {
        this.launchCount = 0;
        this.abVersionCode = 27;
        this.lastSessionTime = 0;
        this.processState = 0;
        this.batchEventIntervalMs = 0;
        this.deviceId = null;
        this.context = context;
        this.initConfig = initConfig;
        this.sessionPrefs = context.getSharedPreferences(initConfig.getSpName(), 0);
        StringBuilder sb = new StringBuilder("header_custom_");
        sb.append(initConfig.getAid());
        this.abPrefs = context.getSharedPreferences(sb.toString(), 0);
        StringBuilder sb2 = new StringBuilder("last_sp_session_");
        sb2.append(initConfig.getAid());
        this.lastSessionPrefs = context.getSharedPreferences(sb2.toString(), 0);
        this.filteredEventNames = new HashSet<>();
        this.filteredItemNames = new HashSet<>();
        // A device id from InitConfig replaces the null assigned above.
        this.deviceId = initConfig.getDid();
        this.customLaunch = initConfig.isCustomLaunch();
    }

    /**
     * An in-memory interval is used only inside 10000 to 300000 ms; otherwise the stored
     * batch_event_interval applies, default 60000. For example 5000 falls back to preferences,
     * while 120000 is returned as is.
     */
    public long getBatchEventInterval() {
        long j = this.batchEventIntervalMs;
        if (j >= 10000 && j <= 300000) {
            return j;
        }
        return this.sessionPrefs.getLong("batch_event_interval", 60000);
    }

    /**
     * Lazy load into a volatile field: the stored ab_configure string is parsed, and an empty or
     * malformed value makes the JSONObject constructor throw, so the result becomes an empty
     * object and is cached either way.
     */
    public JSONObject getAbConfig() {
        JSONObject jSONObject = this.abConfig;
        if (jSONObject == null) {
            synchronized (this) {
                try {
                    jSONObject = new JSONObject(this.abPrefs.getString("ab_configure", ""));
                } catch (JSONException unused) {
                }
                if (jSONObject == null) {
                    jSONObject = new JSONObject();
                }
                this.abConfig = jSONObject;
            }
        }
        return jSONObject;
    }

    /**
     * Persists the new version and clears the cache, so the next getExternalAbVersion rereads it
     * from preferences.
     */
    public void setExternalAbVersion(String str) {
        StringBuilder sb = new StringBuilder("setExternalAbVersion, ");
        sb.append(str);
        AppLogger.log(sb.toString(), null);
        StringPrefs.savePref(this.abPrefs, "external_ab_version", str);
        this.externalAbVersion = null;
    }

    public int getDefaultVersion() {
        return 0;
    }

    // Removes events whose names are in the filter sets
    public boolean filterEventList(ArrayList<Event> arrayList) {
        if (arrayList != null && arrayList.size() != 0) {
            if (this.filteredEventNames.size() == 0 && this.filteredItemNames.size() == 0) {
                return true;
            }
            Iterator<Event> it = arrayList.iterator();
            while (it.hasNext()) {
                Event next = it.next();
                if (next instanceof CustomEvent) {
                    CustomEvent customEvent = (CustomEvent) next;
                    StringBuilder sb = new StringBuilder();
                    sb.append(customEvent.category);
                    sb.append(!TextUtils.isEmpty(customEvent.label) ? customEvent.label : "");
                    if (this.filteredEventNames.contains(sb.toString())) {
                        it.remove();
                    }
                } else if (next instanceof SimpleEvent) {
                    if (this.filteredItemNames.contains(((SimpleEvent) next).item)) {
                        it.remove();
                    }
                }
            }
        }
        return true;
    }

    // Moves events configured as real-time out of the list and returns them, or null if there are none
    public ArrayList<Event> extractRealTimeEvents(ArrayList<Event> arrayList) {
        String str;
        Iterator<Event> it = arrayList.iterator();
        ArrayList<Event> arrayList2 = null;
        while (it.hasNext()) {
            Event next = it.next();
            if (next instanceof CustomEvent) {
                CustomEvent customEvent = (CustomEvent) next;
                StringBuilder sb = new StringBuilder();
                sb.append(customEvent.category);
                sb.append(!TextUtils.isEmpty(customEvent.label) ? customEvent.label : "");
                str = sb.toString();
            } else {
                str = next instanceof SimpleEvent ? ((SimpleEvent) next).item : "!_NO_NAME_!";
            }
            HashSet<String> hashSet = this.realTimeEvents;
            // With no in-memory set, names come from the real_time_events JSON array in
            // preferences, where the default "[]" gives an empty set. Blank entries are skipped,
            // and a parse error is logged and treated as an empty set, so nothing is extracted.
            if (hashSet == null) {
                try {
                    JSONArray jSONArray = new JSONArray(this.sessionPrefs.getString("real_time_events", "[]"));
                    int length = jSONArray.length();
                    hashSet = new HashSet<>();
                    for (int i = 0; i < length; i++) {
                        String string = jSONArray.getString(i);
                        if (!TextUtils.isEmpty(string)) {
                            hashSet.add(string);
                        }
                    }
                } catch (Throwable th) {
                    AppLogger.logError(th);
                    hashSet = new HashSet<>();
                }
            }
            if (hashSet.contains(str)) {
                it.remove();
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList<>();
                }
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }

    public String getAbSdkVersion() {
        return this.abPrefs.getString("ab_sdk_version", "");
    }

    public String getAid() {
        return this.initConfig.getAid();
    }

    /**
     * Falls through three sources: InitConfig's channel, then the tweaked channel, then the
     * channel entry in manifest meta-data. Any failure of the last lookup, such as missing
     * meta-data, is logged, and the earlier empty or null value is returned.
     */
    public String getChannel() {
        String channel = this.initConfig.getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = getTweakedChannel();
        }
        if (TextUtils.isEmpty(channel)) {
            try {
                channel = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128).metaData.getString("UMENG_CHANNEL");
            } catch (Throwable th) {
                AppLogger.log("getChannel", th);
            }
        }
        return channel;
    }

    /**
     * Rereads under the lock whenever the cached value is empty, so an empty stored version is
     * fetched from preferences on every call.
     */
    public String getExternalAbVersion() {
        String str = this.externalAbVersion;
        if (TextUtils.isEmpty(str)) {
            synchronized (this) {
                str = this.abPrefs.getString("external_ab_version", "");
                this.externalAbVersion = str;
            }
        }
        return str;
    }

    public long getSessionInterval() {
        // Default 30000 ms when no interval is stored.
        return this.sessionPrefs.getLong("session_interval", 30000);
    }

    public String getTweakedChannel() {
        return this.initConfig.getTweakedChannel();
    }

    public void setPaused(boolean z) {
    }

    /** A new user gets the A/B config read afresh. */
    public void onUserChanged() {
        this.abConfig = null;
    }

    /** How the app was launched (0: by the user). */
    public int getLaunchFrom() {
        return this.sessionPrefs.getInt("launch_from", 0);
    }

    public void clear() {
    }

    public String getSsidKey() {
        StringBuilder sb = new StringBuilder("ssid_");
        sb.append(this.initConfig.getAid());
        return sb.toString();
    }

    // Resolves the process type from the process name if unknown; 1 is the main process, 2 a sub-process
    public boolean isMainProcess() {
        // Process type 0 means unknown. The process name is fetched only while
        // CommonUtils.cachedValue is empty. A name with a colon, e.g. "com.example:push", gives 2,
        // and "com.example" gives 1. An empty name keeps 0, so resolution is tried again on the
        // next call.
        if (this.initConfig.getProcess() == 0) {
            String str = CommonUtils.cachedValue;
            if (TextUtils.isEmpty(str)) {
                CommonUtils.cachedValue = ProcessUtils.getProcessName();
                if (AppLogger.debuggable) {
                    StringBuilder sb = new StringBuilder("getProcessName, ");
                    sb.append(CommonUtils.cachedValue);
                    AppLogger.log(sb.toString(), null);
                }
                str = CommonUtils.cachedValue;
            }
            if (!TextUtils.isEmpty(str)) {
                this.initConfig.setProcess(str.contains(":") ? 2 : 1);
            } else {
                this.initConfig.setProcess(0);
            }
        }
        return this.initConfig.getProcess() == 1;
    }
}
