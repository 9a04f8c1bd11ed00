/*
 * Holds tracking parameters as nullable fields and converts them to and from a JSONObject. toJson
 * writes each field under a fixed snake_case key, and fromJson reads the same keys back into the
 * fields. Because JSONObject.put with a null value removes the key, null fields are left out of
 * the output.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import org.json.JSONObject;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable2;
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.NonNull2;

/**
 * 参数载体
 */
public final class TrackingParams extends JsonModel {
    /**
     * token
     */
    @Nullable2
    public String token;
    /**
     * aid
     */
    @Nullable2
    public String aid;
    /**
     * 操作系统
     */
    @Nullable2
    public String os;
    /**
     * bd_did
     */
    @Nullable2
    public String bdDid;
    /**
     * ssid
     */
    @Nullable2
    public String ssid;
    /**
     * user_unique_id
     */
    @Nullable2
    public String userUniqueId;
    /**
     * androidid
     */
    @Nullable2
    public String androidId;
    /**
     * imei
     */
    @Nullable2
    public String imei;
    /**
     * oaid
     */
    @Nullable2
    public String oaid;
    /**
     * os version
     */
    @Nullable2
    public String osVersion;
    /**
     * device model
     */
    @Nullable2
    public String deviceModel;

    @Nullable2
    public String googleAid;

    /**
     * Null until set; after fromJson it is never null, because optInt falls back to 0.
     */
    @Nullable2
    public Integer clickTime;

    @Nullable2
    public String trShareUser;

    @Nullable2
    public String trAdmaster;

    @Nullable2
    public String trParam1;

    @Nullable2
    public String trParam2;

    @Nullable2
    public String trParam3;

    @Nullable2
    public String trParam4;

    @Nullable2
    public String abVersion;

    @Nullable2
    public String trWebSsid;

    /**
     * JSON 对象
     *
     * @return JSON 对象
     */
    @NonNull2
    @Override
    public JSONObject toJson() {
        // Any checked exception from building the object is rethrown unchanged through
        // rethrowUnchecked, so toJson need not declare it.
        try {
            JSONObject json = new JSONObject();
            // The key differs from the field name: token is written as "tr_token".
            json.put("tr_token", token);
            json.put("aid", aid);
            json.put("os", os);
            json.put("bd_did", bdDid);
            json.put("ssid", ssid);
            json.put("user_unique_id", userUniqueId);
            // Written as "androidid" with no underscore, unlike the other multi-word keys;
            // fromJson uses the same spelling.
            json.put("androidid", androidId);
            json.put("imei", imei);
            json.put("oaid", oaid);
            json.put("os_version", osVersion);
            json.put("device_model", deviceModel);
            json.put("google_aid", googleAid);
            // A null clickTime removes the key, so the output has no click_time entry rather than
            // 0.
            json.put("click_time", clickTime);
            json.put("tr_shareuser", trShareUser);
            json.put("tr_admaster", trAdmaster);
            json.put("tr_param1", trParam1);
            json.put("tr_param2", trParam2);
            json.put("tr_param3", trParam3);
            json.put("tr_param4", trParam4);
            json.put("ab_version", abVersion);
            json.put("tr_web_ssid", trWebSsid);
            return json;
        } catch (Throwable checkedException) {
            // rethrowUnchecked always throws; writing it as "throw" lets the catch block end
            // without a return statement.
            throw rethrowUnchecked(checkedException);
        }
    }

    /**
     * 转换
     *
     * @param json json
     */
    @Override
    public void fromJson(@Nullable2 JSONObject json) {
        // A null argument leaves every field unchanged; otherwise every field is overwritten, and
        // a missing key sets it to null.
        if (json != null) {
            // optString turns a non-string value, such as a number, into its text form.
            token = json.optString("tr_token", null);
            aid = json.optString("aid", null);
            os = json.optString("os", null);
            bdDid = json.optString("bd_did", null);
            ssid = json.optString("ssid", null);
            userUniqueId = json.optString("user_unique_id", null);
            androidId = json.optString("androidid", null);
            imei = json.optString("imei", null);
            oaid = json.optString("oaid", null);
            osVersion = json.optString("os_version", null);
            deviceModel = json.optString("device_model", null);
            googleAid = json.optString("google_aid", null);
            // A missing or non-numeric value gives 0, not null, so a round trip turns a null
            // clickTime into 0.
            clickTime = json.optInt("click_time");
            trShareUser = json.optString("tr_shareuser", null);
            trAdmaster = json.optString("tr_admaster", null);
            trParam1 = json.optString("tr_param1", null);
            trParam2 = json.optString("tr_param2", null);
            trParam3 = json.optString("tr_param3", null);
            trParam4 = json.optString("tr_param4", null);
            abVersion = json.optString("ab_version", null);
            trWebSsid = json.optString("tr_web_ssid", null);
        }
    }

    /**
     * 获取 token
     *
     * @return token
     */
    @Nullable2
    public final String getToken() {
        return token;
    }

    /**
     * 设置 aid
     *
     * @param aid aid
     */
    public final void setAid(@Nullable2 String aid) {
        this.aid = aid;
    }

    /**
     * 设置 bdDid
     *
     * @param bdDid bdDid
     */
    public final void setBdDid(@Nullable2 String bdDid) {
        this.bdDid = bdDid;
    }

    /**
     * 设置 ssid
     *
     * @param ssid ssid
     */
    public final void setSsid(@Nullable2 String ssid) {
        this.ssid = ssid;
    }

    /**
     * 设置 userUniqueId
     *
     * @param userUniqueId userUniqueId
     */
    public final void setUserUniqueId(@Nullable2 String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

    /**
     * 获取 abVersion
     *
     * @return abVersion
     */
    @Nullable2
    public final String getAbVersion() {
        return abVersion;
    }

    /**
     * 获取 trWebSsid
     *
     * @return trWebSsid
     */
    @Nullable2
    public final String getTrWebSsid() {
        return trWebSsid;
    }

    /**
     * The cast to T is erased at runtime, and T is inferred as RuntimeException at the call site,
     * so a checked throwable passes through without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
            throws
            T {
        throw (T) thrown;
    }
}
