/*
 * Resolves and caches device identifiers: a udid from the IMEI, a client udid, an open udid from
 * the Android id or a random value, the serial number, the SIM serials, a udid list and a device
 * id. Each raw value goes through udidCipher, the PrefsStore built in the constructor, and every
 * non-empty result gets udidSuffix appended. Results sit in static fields, so all instances share
 * them, and a getter that finds a non-empty cache returns it without recomputing. The constructor
 * may start a thread that warms the open and client udid caches. Failures are logged through
 * sdkContext.logger, and the getter then returns null or an empty value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.device.CommonUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client required data
 */
public class DeviceIds implements ParamsProvider {

    /**
     * Static caches shared by every instance; once one holds a value, later suffix or config
     * changes on a new instance don't alter what the getters return.
     */
    public static String cachedOpenUdid;
    public static String cachedClientUdid;
    public static String cachedUdId;
    public static String cachedSerialNumber;
    public static String[] cachedSimSerialNumbers;
    public static JSONArray cachedUdIdList;
    /**
     * Volatile because getDeviceId and setDeviceId can write it from different threads, and
     * readers must see the latest write.
     */
    public static volatile String cachedDeviceId;

    public final SdkContext sdkContext;
    public final SdkConfig configHolder;
    public final Context appContext;
    /**
     * "_local" in local-test mode, otherwise "", so a resolved "abc" is returned as "abc_local" or
     * "abc".
     */
    public final String udidSuffix;

    /**
     * Resolves the stored device ids
     */
    public UdidCipher udidCipher;
    public final AccountListener accountHandler;
    public final List<String> logTag = Collections.singletonList("DeviceParamsProvider");

    /**
     * @param sdkContext    Logger entry
     * @param applicationContext Application context
     * @param configHolder           configuration
     * @param listener        Account changes
     */
    public DeviceIds(SdkContext sdkContext,
                     Context applicationContext,
                     SdkConfig configHolder,
                     AccountListener listener) {
        this.sdkContext = sdkContext;
        this.configHolder = configHolder;
        udidSuffix = configHolder.initConfig.getLocalTest() ? "_local" : "";
        // Holds the application context rather than the given one, so this object doesn't keep a
        // shorter-lived context alive.
        this.appContext = applicationContext.getApplicationContext();

        // Shared with UdidTask, which fills in openUdid and clientUdid and then sets done.
        UdidState udidState = new UdidState();

        accountHandler = listener;
        // The listener is attached to the store before the store becomes udidCipher and before any
        // getter can use it.
        PrefsStore debugCacheUdidStore = new PrefsStore(appContext,
                "snssdk_openudid",configHolder.initConfig.getSpName());
        debugCacheUdidStore.accountListener = listener;
        udidCipher = debugCacheUdidStore;

        // In anonymous mode no background lookup runs, so open and client udids are only computed
        // on the first getter call.
        if (!configHolder.initConfig.getAnonymous()) {
            UdidTask udidTaskRunnable = new UdidTask(udidState);
            new Thread(udidTaskRunnable).start();
        }
        setAccount(configHolder.initConfig.getAccount());
    }

    /**
     * 获取 UDID
     *
     * @return udId
     */
    public String getUdId() {
        // Only a non-empty cache short-circuits; a cached null or "" means the lookup runs again.
        if (!TextUtils.isEmpty(cachedUdId)) {
            return cachedUdId;
        }
        String udId = null;
        try {
            // Reads the IMEI from the device when IMEI access is enabled, otherwise uses the IMEI
            // the app supplied in the config.
            String imei = this.configHolder.initConfig.isImeiEnable() ? com.bytedance.sdk.commonsdk.biz.proguard.device.TelephonyInfo.getImei(appContext) :
                    this.configHolder.initConfig.getAppImei();
            udId = udidCipher.resolveUdId(null, imei);
            if (!TextUtils.isEmpty(udId)) {
                udId += udidSuffix;
            }
            // Stored even when null or empty, but the check above treats that as a miss, so a
            // failed resolve is retried next call.
            cachedUdId = udId;
        } catch (Throwable exception) {
            // Returns null here, since udId is only assigned after the cipher call succeeds.
            sdkContext.logger.logTagsException(logTag, "getUdId failed", exception);
        }
        return udId;
    }

    /**
     * 获取 ClientUdid
     *
     * @return clientUdid
     */
    public String getClientUdid() {
        if (!TextUtils.isEmpty(cachedClientUdid)) {
            return cachedClientUdid;
        }
        // 初始化 clientUdid
        String udid = "";
        try {
            SharedPreferences sharedPreferences = PrefsStore.getPreferences(appContext,
                    "snssdk_openudid", Context.MODE_PRIVATE);
            // Uses the same "snssdk_openudid" preferences that the store was created with.
            String localUdid = sharedPreferences.getString("clientudid", null);
            // On first use a random UUID is generated and saved with apply(), which writes
            // asynchronously; the listener is only told when an already saved value is loaded.
            if (TextUtils.isEmpty(localUdid)) {
                localUdid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("clientudid", localUdid);
                editor.apply();
            } else {
                // callback clientUdid
                accountHandler.onClientUdidLoaded(localUdid, null);
            }
            udid = localUdid;
            if (!TextUtils.isEmpty(udid)) {
                // The suffix goes only on the returned and cached value, never into preferences,
                // so repeated runs don't stack suffixes.
                udid += udidSuffix;
            }
            cachedClientUdid = udid;
        } catch (Throwable exception) {
            // Returns "" on failure, unlike getUdId and getSerialNumber, which return null.
            sdkContext.logger.logTagsException(logTag, "getClientUDID failed", exception);
        }
        return udid;
    }

    /**
     * Clear cached data for the corresponding key
     *
     * @param key Key value
     */
    public void clearKey(String key) {
        // Only the store is cleared; the static caches here keep their values, so getters keep
        // returning what they returned before.
        udidCipher.clearKey(key);

        sdkContext.logger.logTagsInfo(logTag,
                "DeviceParamsProvider#clear clearKey=" + key + " sDeviceId=" + cachedDeviceId);
    }

    /**
     * Android id processing logic; generate once and save if not available, otherwise read
     *
     * @return Android id
     */
    public String getOpenUdid() {
        if (!TextUtils.isEmpty(cachedOpenUdid)) {
            return cachedOpenUdid;
        }

        // With an initConfig that disables Android id, androidId is "" and the random path below
        // is taken; with a null initConfig the Android id is still read.
        String androidId = configHolder.initConfig != null && !configHolder.initConfig.isAndroidIdEnabled() ? "" :
                com.bytedance.sdk.commonsdk.biz.proguard.device.AndroidIdProvider.getAndroidId(appContext);
        // Stays the Android id if the lookup below fails
        String udid = androidId;

        try {
            final String androidId_9774d56d682e549c = "9774d56d682e549c";
            // A non-empty Android id other than this fixed value goes through the cipher;
            // otherwise a random id is loaded from or saved to preferences.
            if (!TextUtils.isEmpty(androidId) && !androidId_9774d56d682e549c.equals(androidId)) {
                udid = udidCipher.resolveAndroidId(null, androidId);
            } else {
                SharedPreferences sharedPreferences = PrefsStore.getPreferences(appContext,
                        "snssdk_openudid", Context.MODE_PRIVATE);
                String localUdid = sharedPreferences.getString("openudid", null);
                if (TextUtils.isEmpty(localUdid)) {
                    // 80 random bits printed as hex, normally up to 20 digits and fewer when the
                    // high bits are zero.
                    localUdid = new BigInteger(80, new SecureRandom()).toString(16);
                    if (localUdid.charAt(0) == '-') {
                        localUdid = localUdid.substring(1);
                    }

                    // Pads with leading 'F' to at least 13 characters, for example a 10-digit
                    // "1a2b3c4d5e" becomes "FFF1a2b3c4d5e"; this only happens when the random
                    // value is below 2^48.
                    int leftBits = 13 - localUdid.length();

                    if (leftBits > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (; leftBits > 0; leftBits--) {
                            sb.append('F');
                        }

                        sb.append(localUdid);
                        localUdid = sb.toString();
                    }

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Saved without the suffix or the formatting applied below.
                    editor.putString("openudid", localUdid);
                    editor.apply();
                } else {
                    // callback openUdid
                    accountHandler.onOpenUdidLoaded(localUdid, null);
                }
                udid = localUdid;
            }
        } catch (Throwable exception) {
            // On failure udid keeps the Android id read above, possibly "", and still goes through
            // the formatting below.
            sdkContext.logger.logTagsException(logTag, "getOpenUdid failed", exception);
        }
        if (!TextUtils.isEmpty(udid)) {
            // Formatting comes first and the suffix is added after it.
            udid = OpenUdidFormatter.format(udid).append(udidSuffix).toString();
        }
        // An empty result is not cached, so the next call tries again.
        if (!TextUtils.isEmpty(udid)) {
            cachedOpenUdid = udid;
        }
        return udid;
    }

    /**
     * 获取 SerialNumber
     *
     * @return SerialNumber
     */
    public String getSerialNumber() {
        if (!TextUtils.isEmpty(cachedSerialNumber)) {
            return cachedSerialNumber;
        }
        try {
            String serialNumber = com.bytedance.sdk.commonsdk.biz.proguard.device.TelephonyInfo.getSerialNumber(appContext);
            // The cipher gets null as its first argument and the device serial as its second.
            String udid = udidCipher.resolveSerialNumber(null, serialNumber);
            if (!TextUtils.isEmpty(udid)) {
                udid += udidSuffix;
            }
            // Cached even when empty, which the check above treats as a miss.
            cachedSerialNumber = udid;
            return udid;
        } catch (Throwable exception) {
            sdkContext.logger.logTagsException(logTag, "getSerialNumber failed", exception);
        }
        return null;
    }

    /**
     * 获取 SimSerialNumbers
     *
     * @return SimSerialNumbers
     */
    public String[] getSimSerialNumbers() {
        // A cached empty array counts as a miss, so the lookup runs again.
        if (cachedSimSerialNumbers != null && cachedSimSerialNumbers.length > 0) {
            return cachedSimSerialNumbers;
        }
        try {
            String[] simSerialNumbers = com.bytedance.sdk.commonsdk.biz.proguard.device.TelephonyInfo.getSimSerialNumbers(appContext);
            String[] udid = udidCipher.resolveSimSerialNumbers(null, simSerialNumbers);
            // The length is taken before null becomes an empty array, so a null result skips the
            // loop and is cached as an empty array.
            int length = udid == null ? 0 : udid.length;
            if (udid == null) {
                udid = new String[0];
            }
            for (int i = 0; i < length; i++) {
                // Appends the suffix in place to the array the cipher returned.
                udid[i] += udidSuffix;
            }
            cachedSimSerialNumbers = udid;
            return udid;
        } catch (Throwable exception) {
            sdkContext.logger.logTagsException(logTag, "getSimSerialNumbers failed", exception);
        }
        return null;
    }

    /**
     * 获取 UdIdList
     *
     * @return UdIdList
     */
    public JSONArray getUdIdList() {
        // Any non-null cached list is returned, even an empty one, unlike the other getters.
        if (cachedUdIdList != null) {
            return cachedUdIdList;
        }
        JSONArray udId = null;
        try {
            // With IMEI access disabled a new empty array is returned each time and nothing is
            // cached.
            if (!this.configHolder.initConfig.isImeiEnable()) {
                return new JSONArray();
            }

            // The fallback list is read only when the primary lookup returns null.
            udId = com.bytedance.sdk.commonsdk.biz.proguard.device.TelephonyInfo.getUdIdList(appContext);
            if (udId == null) {
                udId = com.bytedance.sdk.commonsdk.biz.proguard.device.TelephonyInfo.getFallbackUdIdList(appContext);
            }
            // The list goes through the cipher as JSON text and is parsed back; a result that
            // isn't a JSON array throws, is logged, and null is returned.
            String udid = udidCipher.resolveUdIdList(null, udId.toString());
            udId = new JSONArray(udid);

            // Adds the suffix to each object's "id", for example "123" becomes "123_local";
            // entries that aren't objects or have an empty id are left as is.
            if (!TextUtils.isEmpty(udidSuffix) && udId.length() != 0) {
                for (int i = 0; i < udId.length(); i++) {
                    JSONObject json = udId.optJSONObject(i);
                    if (json != null) {
                        String id = json.optString("id");
                        if (!TextUtils.isEmpty(id)) {
                            json.remove("id");
                            json.put("id", id + udidSuffix);
                        }
                    }
                }
            }
            cachedUdIdList = udId;
            return udId;
        } catch (Throwable exception) {
            sdkContext.logger.logTagsException(logTag, "getUdIdList failed", exception);
        }
        return null;
    }

    /**
     * 设置 用户
     *
     * @param account 用户
     */
    public void setAccount(Account account) {
        if (accountHandler != null) {
            accountHandler.onAccountChanged(account);
        }
    }

    /**
     * get deviceId
     */
    public String getDeviceId() {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        // Both arguments are ""; an empty result isn't treated as cached, so the next call
        // resolves again.
        cachedDeviceId = udidCipher.resolveDeviceId("", "");
        return cachedDeviceId;
    }

    /**
     * Set deviceId
     */
    public void setDeviceId(String deviceId) {
        // Only a value that CommonUtils.isNonZeroId accepts and that differs from the cache is
        // passed on; the cipher receives the new and the old id, and its result becomes the cache.
        if (CommonUtils.isNonZeroId(deviceId) && !CommonUtils.isEqualOrBothEmpty(deviceId, cachedDeviceId)) {
            cachedDeviceId = udidCipher.resolveDeviceId(deviceId, cachedDeviceId);
        }
    }

    /** Looks the open and client udids up off the starting thread, so the header finds them cached. */
    public class UdidTask implements Runnable {
        public final UdidState state;

        public UdidTask(UdidState state) {
            this.state = state;
        }

        @Override
        public void run() {
            // Both calls also fill the static caches; done is set only after both lookups have
            // returned.
            state.openUdid = getOpenUdid();
            state.clientUdid = getClientUdid();
            state.done = true;
        }
    }
}
