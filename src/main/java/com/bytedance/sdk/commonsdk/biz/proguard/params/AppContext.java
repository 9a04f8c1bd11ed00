/*
 * Builds and caches the JSON header that goes on each pack. The constructor creates DeviceIds with
 * this object as its listener, takes DeviceIds.udidCipher as the PrefsStore, registers three param
 * fillers and seeds user_unique_id from stored prefs. getHeader fills the fixed fields once, runs
 * the fillers, refreshes device_id and oaid, and then merges the header into a new object. The
 * udid callbacks change single keys through putHeader. Every read or write of header is
 * synchronized on this instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.device.AppLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CommonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceRegister;
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceRegisterImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.device.EventPacker;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.AccountListener;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.DeviceIds;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidManager;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.PrefsStore;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.SdkConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.SdkContext;
import com.bytedance.sdk.commonsdk.biz.proguard.logger.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header every pack carries, and the device ids behind it. The fixed part (app, version, OS,
 * device) is filled once; each parameter filler runs until it has filled its part (a required
 * one is asked again on every read until it has); the device id, OAID and the values set by the
 * app are kept up to date.
 */
public class AppContext implements AccountListener {
    public final Context context;
    public final SessionConfig config;
    public final PrefsStore storage;
    public final SharedPreferences appPrefs;
    public final DeviceIds deviceIds;
    public final Object deviceIdProvider;
    public final DeviceRegister deviceRegister;
    public final List<ParamBase> params = new ArrayList<>();
    private final List<ParamBase> filled = new ArrayList<>();
    private final JSONObject header = new JSONObject();
    /**
     * Set only after every fixed put has succeeded; if any put throws, the whole fixed block runs
     * again on the next getHeader.
     */
    private boolean fixedFilled;

    public AppContext(Context context, SessionConfig config) {
        this.context = context;
        this.config = config;
        SdkConfig sdkConfig = new SdkConfig(config.initConfig);
        this.deviceIds = new DeviceIds(new SdkContext(config.getAid(), Logger2.getInstance()), context, sdkConfig, this);
        // Requires udidCipher to be a PrefsStore; any other type makes the constructor throw
        // ClassCastException.
        this.storage = (PrefsStore) deviceIds.udidCipher;
        this.appPrefs = config.sessionPrefs;
        this.deviceIdProvider = new EventPacker(deviceIds);
        this.deviceRegister = new DeviceRegisterImpl(deviceIds);
        // The order of this list is the order in which getHeader runs the fillers, so a later
        // filler that writes the same key overwrites an earlier one.
        params.add(new AppKeyParam(context));
        params.add(new CarrierParam(context, this));
        params.add(new CdidParam(config));
        try {
            // A missing or empty stored id leaves the key absent, because putString skips empty
            // values.
            putString(header, "user_unique_id", storage.instancePrefs.getString("user_unique_id", null));
        } catch (JSONException ignored) {
        }
    }

    /**
     * A null or empty value is skipped rather than written, so a key that is already present keeps
     * its old value.
     */
    public static void putString(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    /**
     * Any failure, including an unknown package, gives null; the version getters turn null into 0
     * or null.
     */
    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public String getAppId() {
        return config.getAid();
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    /** Remembers the version and channel the current launch was stored under. */
    public void storeVersion() {
        // appPrefs is the same object as config.sessionPrefs (see the constructor), so both values
        // land in one prefs file through two separate asynchronous apply calls.
        appPrefs.edit().putInt("version_code", getVersionCode()).apply();
        config.sessionPrefs.edit().putString("channel", config.getChannel()).apply();
    }

    public String getDeviceId() {
        return deviceIds.getDeviceId();
    }

    /** 0 until the install has a device id. */
    public int getRegisterState() {
        return TextUtils.isEmpty(getDeviceId()) ? 0 : 1;
    }

    public boolean isReady() {
        // Calls getHeader, which fills the header as a side effect; the result is false when the
        // aid is empty, since org.json removes a key that is put with a null value.
        return !TextUtils.isEmpty(getHeader().optString("aid"));
    }

    public synchronized String getUserUniqueId() {
        // Returns null, not "", when no id has been set.
        return header.optString("user_unique_id", null);
    }

    /** Sets (or, with null, removes) a header value; answers whether the header changed. */
    public synchronized boolean putHeader(String key, Object value) {
        Object old = header.opt(key);
        // Example: putHeader("openudid", "x") called twice returns true and then false; with a
        // null value and no existing key it also returns false.
        if (value == null ? old == null : value.equals(old)) {
            return false;
        }
        if (value == null) {
            header.remove(key);
        } else {
            try {
                // org.json rejects non-finite numbers such as NaN here; the old value is kept and
                // false is returned.
                header.put(key, value);
            } catch (JSONException e) {
                return false;
            }
        }
        return true;
    }

    public void setHeaderValue(String key, Object value) {
        putHeader(key, value);
    }

    /** A copy of the header, filled as far as it can be now. */
    public synchronized JSONObject getHeader() {
        try {
            if (!fixedFilled) {
                // A null aid removes the key, which leaves isReady false.
                header.put("aid", config.getAid());
                putString(header, "channel", config.getChannel());
                header.put("package", context.getPackageName());
                putString(header, "app_version", getVersionName());
                // Written as 0 when package info cannot be read.
                header.put("version_code", getVersionCode());
                header.put("os", "Android");
                header.put("os_version", Build.VERSION.RELEASE);
                header.put("os_api", Build.VERSION.SDK_INT);
                header.put("device_model", Build.MODEL);
                header.put("device_brand", Build.BRAND);
                header.put("device_manufacturer", Build.MANUFACTURER);
                header.put("sdk_version", AppLogger.sdkVersion);
                fixedFilled = true;
            }
            for (ParamBase param : params) {
                // A required filler that returns false stays out of filled and runs again on each
                // call; a non-required filler is added after its first run whatever it returns; a
                // bypassCache filler runs on every call.
                if (!filled.contains(param) || param.bypassCache) {
                    if (param.fillParams(header) || !param.required) {
                        filled.add(param);
                    }
                }
            }
            // Read again on every call, because DeviceIds may learn the id later; an empty id
            // keeps the previous value.
            putString(header, "device_id", getDeviceId());
            // A non-null map replaces the whole oaid object each time; when the map is null, the
            // last oaid entry stays.
            Map<String, String> oaid = OaidManager.oaidExtras;
            if (oaid != null) {
                header.put("oaid", new JSONObject(oaid));
            }
        } catch (JSONException | SecurityException e) {
            AppLogger.logError(e);
        }
        // Returning a merged copy lets callers change the result without holding the lock or
        // touching the shared header.
        return CommonUtils.mergeJson(new JSONObject(), header);
    }

    @Override
    public void onClientUdidLoaded(String clientUdid, String previous) {
        // previous is not used; a null udid removes the key through putHeader.
        setHeaderValue("clientudid", clientUdid);
    }

    @Override
    public void onOpenUdidLoaded(String openUdid, String previous) {
        setHeaderValue("openudid", openUdid);
    }

    @Override
    public void onAccountChanged(Account account) {
    }
}
