/*
 * Implements UdidCipher on two preference files and the device-id store. Each resolve call writes
 * a non-empty fresh value and returns it, or else falls back to what was written before. Clearing
 * a key removes it from the prefs and, for the device id, from the device-id store too.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.crypto.CryptoFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.DeviceIdStore;

import org.json.JSONArray;

/**
 * The install's stored device ids: the hardware ids in the open-udid prefs, the device id in the
 * device-id store, beside its encoded form (which the crash reports' cached id reads). {@link
 * #instancePrefs} is the analytics instance's own prefs file.
 */
public class PrefsStore implements UdidCipher {
    public final Context appContext;
    public final SharedPreferences prefs;
    public final SharedPreferences instancePrefs;
    public AccountListener accountListener;

    public PrefsStore(Context appContext, String name, String spName) {
        this.appContext = appContext;
        this.prefs = getPreferences(appContext, name, Context.MODE_PRIVATE);
        this.instancePrefs = getPreferences(appContext, spName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    /**
     * An empty value counts as absent, so an empty fresh value never overwrites a stored one; with
     * nothing stored either, the result is null.
     */
    private String resolve(String key, String fresh) {
        if (!TextUtils.isEmpty(fresh)) {
            prefs.edit().putString(key, fresh).apply();
            return fresh;
        }
        return prefs.getString(key, null);
    }

    @Override
    public String resolveUdId(String stored, String fresh) {
        return resolve("udid", fresh);
    }

    @Override
    public String resolveAndroidId(String stored, String fresh) {
        return resolve("android_id", fresh);
    }

    @Override
    public String resolveSerialNumber(String stored, String fresh) {
        return resolve("serial_number", fresh);
    }

    @Override
    public String[] resolveSimSerialNumbers(String[] stored, String[] fresh) {
        // The array is stored as one comma-joined string, for example ["a", "b"] becomes "a,b" and
        // reads back split into the same two values. An empty array joins to "" and so falls back
        // to the stored list.
        String joined = resolve("sim_serial_number", fresh == null ? null : TextUtils.join(",", fresh));
        // With nothing fresh or stored, the fresh array itself is returned, possibly null.
        return TextUtils.isEmpty(joined) ? fresh : joined.split(",");
    }

    @Override
    public String resolveUdIdList(String stored, String fresh) {
        // The text of an empty JSON array, "[]", counts as no fresh list, so it doesn't replace a
        // stored one.
        String list = resolve("udid_list", fresh == null || fresh.equals(new JSONArray().toString()) ? null : fresh);
        return list == null ? fresh : list;
    }

    @Override
    public String resolveDeviceId(String fresh, String previous) {
        DeviceIdStore store = DeviceIdStore.getStore(appContext);
        if (!TextUtils.isEmpty(fresh)) {
            // The plain and encrypted forms are saved in one call, so the two always describe the
            // same id.
            store.save(fresh, new CryptoFacade().encryptString(fresh));
            return fresh;
        }
        return store.getStoredDeviceId();
    }

    @Override
    public void clearKey(String key) {
        prefs.edit().remove(key).apply();
        // The device id also lives in DeviceIdStore, so it is cleared there too by saving null for
        // both forms.
        if ("device_id".equals(key)) {
            DeviceIdStore.getStore(appContext).save(null, null);
        }
    }
}
