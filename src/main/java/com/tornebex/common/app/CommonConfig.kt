/*
 * Collects app, device, locale and ad-slot settings as properties that are each computed on first
 * read and then cached for the process lifetime, using Kotlin's default synchronized lazy. The
 * device model is URL-encoded as UTF-8, and the device name falls back to that encoded model when
 * Build.DEVICE is null. The Huawei flag is true when the ROM name is "honor" or when the ROM is
 * reported as Huawei. The ad codes all derive from one cached config object, so they stay fixed
 * after their first read. Only the network type name is queried again on every call.
 */
package com.tornebex.common.app

import android.os.Build
import com.tornebex.common.data.bean.AdCodeResponse
import com.tornebex.common.utils.NetUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.RomUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.AdStatsStore
import com.bytedance.sdk.commonsdk.biz.proguard.device2.DeviceInfo
import java.net.URLEncoder
import java.util.TimeZone

/**
 * 公共业务全局配置属性
 */
object CommonConfig {

    /**
     * App versionName
     */
    val versionName: String by lazy { AppUtils.getAppVersionName() }

    /**
     * App versionCode
     */
    val versionCode: Int by lazy { AppUtils.getAppVersionCode() }

    /**
     * App packageName
     */
    val packageName: String by lazy { AppUtils.getAppPackageName() }

    /**
     * Android SystemVersion
     */
    val systemVersion: String by lazy { DeviceUtils.getSDKVersionName() }

    /**
     * Android DeviceModel
     */
    val deviceModel: String by lazy { URLEncoder.encode(DeviceUtils.getModel(), "UTF-8") }

    /**
     * Android DeviceName
     */
    val deviceName: String by lazy { Build.DEVICE ?: deviceModel }

    /**
     * Country Language
     */
    val localLanguage: String by lazy { LanguageUtils.getSystemLanguage().language }

    /**
     * Country Code
     */
    val localCountry: String by lazy { LanguageUtils.getSystemLanguage().country }

    /**
     * Country TimeZone
     */
    val timeZone: String by lazy { TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) }

    /**
     * App 名称
     */
    val appName: String by lazy { AppUtils.getAppName() }

    /**
     * Android Id
     */
    val androidId: String by lazy { DeviceUtils.getAndroidID() }

    /**
     * Android IMEI
     */
    val imei: String by lazy { DeviceInfo.getImei() }

    /**
     * Android MacAddress
     */
    val macAddress: String by lazy { DeviceUtils.getMacAddress() }

    /**
     * rom信息
     */
    val romInfo by lazy { RomUtils.getRomInfo() }

    /**
     * 是否华为（含荣耀）手机
     */
    val isHuaWei: Boolean by lazy { romInfo.name == "honor" || RomUtils.isHuawei() }

    /**
     * Reads the ad config from AdStatsStore once, on the first access to this property or to any
     * ad code below. Each ad-code property reads one field of this object and trims surrounding
     * whitespace, so " 123 " is stored as "123". That trimmed string is cached, so a later change
     * to the field is not reflected in it.
     */
    val tpAdConfig: AdCodeResponse by lazy { AdStatsStore.adCodeConfig }

    /**
     * TP 广告配置，开屏广告
     */
    val tpSplashAdCode: String by lazy { tpAdConfig.splashAdCode.trim() }

    /**
     * TP 广告配置，插屏广告
     */
    val tpInsertAdCode: String by lazy { tpAdConfig.insertAdCode.trim() }

    /**
     * TP 广告配置，激励广告
     */
    val tpRewardAdCode: String by lazy { tpAdConfig.rewardAdCode.trim() }

    /**
     * TP 广告配置，金币模块信息流广告
     */
    val tpCoinNativeAdCode: String by lazy { tpAdConfig.coinNativeAdCode.trim() }

    /**
     * TP 广告配置，其他 模块信息流广告
     */
    val tpOtherNativeAdCode: String by lazy { tpAdConfig.otherNativeAdCode.trim() }

    /**
     * TP 广告配置，退出APP 模块信息流广告
     */
    val tpExitNativeAdCode: String by lazy { tpAdConfig.exitNativeAdCode.trim() }

    /**
     * TP 广告配置，淘宝券 激励广告
     */
    val tpTbCouponRewardAdCode: String by lazy { tpAdConfig.tbCouponRewardAdCode.trim() }


    /**
     * 网络连接类型名称
     */
    fun getNetworkName(): String = NetUtils.getNetworkTypeName()

}
