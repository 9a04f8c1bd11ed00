/*
 * Reads and writes persistent advertising counters, device and upload flags, and the ad code
 * configuration, each as a property over a fixed key in MmkvStore. Getters read the store and
 * setters write it on every access; nothing is cached in the object. Callers update a counter by
 * reading and writing it back, so `splashShowCount++` is one get followed by one put. The String
 * and config getters turn a missing value into "" or a fresh AdCodeResponse, and the three upload
 * flags read as true until something is written. The one derived value, appOpenDays, also writes
 * the first-open time on its first read.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import com.tornebex.common.data.bean.AdCodeResponse
import com.blankj.utilcode.util.TimeUtils

/**
 * 广告统计数据存储工具类
 * 存储广告相关的统计数据和配置信息
 */
object AdStatsStore {

    /**
     * These strings are the storage keys, so renaming one makes earlier saved data unreadable
     * under the new name.
     */
    const val KEY_SPLASH_REQUEST_COUNT = "SPLASH_REQUEST_COUNT"
    const val KEY_CAL_DEVICE_ID = "KEY_CAL_DEVICE_ID"
    const val KEY_LAST_VERSION_NAME = "LAST_VERSION_NAME"

    /**
     * This key holds a Parcelable rather than a primitive, so it has to be read back with the same
     * AdCodeResponse class.
     */
    const val KEY_TP_AD_CONFIG = "TP_AD_CONFIG"

    const val KEY_REWARD_REQUEST_COUNT = "REWARD_REQUEST_COUNT"
    const val KEY_APP_FIRST_OPEN = "APP_FIRST_OPEN"
    const val KEY_REWARD_SHOW_COUNT = "REWARD_SHOW_COUNT"
    const val KEY_REWARD_CLICK_COUNT = "REWARD_CLICK_COUNT"

    const val KEY_SPLASH_SHOW_COUNT = "SPLASH_SHOW_COUNT"
    const val KEY_SPLASH_CLICK_COUNT = "SPLASH_CLICK_COUNT"

    const val KEY_INSERT_REQUEST_COUNT = "INSERT_REQUEST_COUNT"
    const val KEY_INSERT_CLICK_COUNT = "INSERT_CLICK_COUNT"
    const val KEY_INSERT_SHOW_COUNT = "INSERT_SHOW_COUNT"

    const val KEY_NATIVE_REQUEST_COUNT = "NATIVE_REQUEST_COUNT"
    const val KEY_NATIVE_SHOW_COUNT = "NATIVE_SHOW_COUNT"
    const val KEY_BANNER_REQUEST_COUNT = "BANNER_REQUEST_COUNT"
    const val KEY_NATIVE_CLICK_COUNT = "NATIVE_CLICK_COUNT"
    const val KEY_BANNER_SHOW_COUNT = "BANNER_SHOW_COUNT"

    const val KEY_TMP_STATIC_UPLOAD_USER = "TMP_STATIC_UPLOAD_USER"
    const val KEY_UM_OAID = "UM_OAID"
    const val KEY_BANNER_CLICK_COUNT = "BANNER_CLICK_COUNT"

    const val KEY_NEW_UPLOAD_EQUIP = "NEW_UPLOAD_EQUIP"
    const val KEY_UPLOAD_EQUIP_WITH_UPID = "UPLOAD_EQUIP_WITH_UPID"

    /**
     * 原生广告点击次数
     */
    var nativeClickCount: Int
        get() = MmkvStore.getInt(KEY_NATIVE_CLICK_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_NATIVE_CLICK_COUNT, value)
        }

    /**
     * Banner广告点击次数
     */
    var bannerClickCount: Int
        get() = MmkvStore.getInt(KEY_BANNER_CLICK_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_BANNER_CLICK_COUNT, value)
        }

    /**
     * Banner广告请求次数
     */
    var bannerRequestCount: Int
        get() = MmkvStore.getInt(KEY_BANNER_REQUEST_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_BANNER_REQUEST_COUNT, value)
        }

    /**
     * Banner广告显示次数
     */
    var bannerShowCount: Int
        get() = MmkvStore.getInt(KEY_BANNER_SHOW_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_BANNER_SHOW_COUNT, value)
        }

    /**
     * 设备标识码
     */
    var calDeviceId: String?
        get() = MmkvStore.getString(KEY_CAL_DEVICE_ID)
        set(value) {
            MmkvStore.putString(KEY_CAL_DEVICE_ID, value)
        }

    /**
     * 插屏广告请求次数
     */
    var insertRequestCount: Int
        get() = MmkvStore.getInt(KEY_INSERT_REQUEST_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_INSERT_REQUEST_COUNT, value)
        }

    /**
     * 插屏广告点击次数
     */
    var insertClickCount: Int
        get() = MmkvStore.getInt(KEY_INSERT_CLICK_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_INSERT_CLICK_COUNT, value)
        }

    /**
     * 插屏广告显示次数
     */
    var insertShowCount: Int
        get() = MmkvStore.getInt(KEY_INSERT_SHOW_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_INSERT_SHOW_COUNT, value)
        }

    /**
     * 上次版本名称
     */
    var lastVersionName: String
        get() = MmkvStore.getString(KEY_LAST_VERSION_NAME) ?: ""
        set(value) {
            MmkvStore.putString(KEY_LAST_VERSION_NAME, value)
        }

    /**
     * 原生广告请求次数
     */
    var nativeRequestCount: Int
        get() = MmkvStore.getInt(KEY_NATIVE_REQUEST_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_NATIVE_REQUEST_COUNT, value)
        }

    /**
     * 原生广告显示次数
     */
    var nativeShowCount: Int
        get() = MmkvStore.getInt(KEY_NATIVE_SHOW_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_NATIVE_SHOW_COUNT, value)
        }

    /**
     * 应用打开天数
     * 计算从首次打开到现在的天数
     */
    val appOpenDays: Int
        get() {
            // A stored 0 means no first-open time has been recorded yet.
            val firstOpenTime = MmkvStore.getLong(KEY_APP_FIRST_OPEN)
            if (firstOpenTime == 0L) {
                // 首次打开，记录时间
                MmkvStore.putLong(KEY_APP_FIRST_OPEN, System.currentTimeMillis())
                return 1
            }
            // 计算相差天数，计算失败时返回0
            var days = 0
            // If the span calculation throws, days is still 0 and the property returns 0, not 1.
            runCatching {
                // TimeUtils.getTimeSpan returns (now - firstOpenTime) / unit, using integer
                // division, so partial days are dropped. For example, 2.5 days gives 2.
                val time = TimeUtils.getTimeSpan(
                    System.currentTimeMillis(),
                    firstOpenTime,
                    86400000 // 毫秒转天
                ).toInt()
                // A span of 0 (same day) or a negative span (the clock set before the first-open
                // time) leaves days at 0.
                if (time > 0) {
                    days = time
                }
                // Counts the first day as day 1. Traces: same day gives 0 + 1 = 1, and 2.5 days
                // gives 2 + 1 = 3.
                days++
            }
            return days
        }

    /**
     * 激励视频请求次数
     */
    var rewardRequestCount: Int
        get() = MmkvStore.getInt(KEY_REWARD_REQUEST_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_REWARD_REQUEST_COUNT, value)
        }

    /**
     * 激励视频点击次数
     */
    var rewardClickCount: Int
        get() = MmkvStore.getInt(KEY_REWARD_CLICK_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_REWARD_CLICK_COUNT, value)
        }

    /**
     * 激励视频显示次数
     */
    var rewardShowCount: Int
        get() = MmkvStore.getInt(KEY_REWARD_SHOW_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_REWARD_SHOW_COUNT, value)
        }

    /**
     * 开屏点击次数
     */
    var splashClickCount: Int
        get() = MmkvStore.getInt(KEY_SPLASH_CLICK_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_SPLASH_CLICK_COUNT, value)
        }

    /**
     * 开屏显示次数
     */
    var splashShowCount: Int
        get() = MmkvStore.getInt(KEY_SPLASH_SHOW_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_SPLASH_SHOW_COUNT, value)
        }

    /**
     * 开屏请求次数
     */
    var splashRequestCount: Int
        get() = MmkvStore.getInt(KEY_SPLASH_REQUEST_COUNT)
        set(value) {
            MmkvStore.putInt(KEY_SPLASH_REQUEST_COUNT, value)
        }

    /**
     * 广告代码配置 (AdCodeResponse)
     */
    var adCodeConfig: AdCodeResponse
        get() = MmkvStore.getParcelable(KEY_TP_AD_CONFIG, AdCodeResponse::class.java)
            ?: AdCodeResponse()
        set(value) {
            MmkvStore.putParcelable(KEY_TP_AD_CONFIG, value)
        }

    /**
     * 是否为静态上传用户
     */
    var isStaticUploadUser: Boolean
        get() = MmkvStore.getBoolean(KEY_TMP_STATIC_UPLOAD_USER, true)
        set(value) {
            MmkvStore.putBoolean(KEY_TMP_STATIC_UPLOAD_USER, value)
        }

    /**
     * UM SDK OAID
     */
    var umOaid: String
        get() = MmkvStore.getString(KEY_UM_OAID) ?: ""
        set(value) {
            MmkvStore.putString(KEY_UM_OAID, value)
        }

    /**
     * 是否为新上传设备
     */
    var isNewUploadEquip: Boolean
        get() = MmkvStore.getBoolean(KEY_NEW_UPLOAD_EQUIP, true)
        set(value) {
            MmkvStore.putBoolean(KEY_NEW_UPLOAD_EQUIP, value)
        }

    /**
     * 是否使用 UPid 上传设备
     */
    var isUploadEquipWithUpid: Boolean
        get() = MmkvStore.getBoolean(KEY_UPLOAD_EQUIP_WITH_UPID, true)
        set(value) {
            MmkvStore.putBoolean(KEY_UPLOAD_EQUIP_WITH_UPID, value)
        }

}
