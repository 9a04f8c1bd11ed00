/*
 * Sends two encrypted reports through DataRepository: the device identifiers with a login type,
 * and the app and network state. Each report is turned into JSON and encrypted with AesUtils and
 * VIPARA; the JSON of an AesBean holding that ciphertext is what gets sent. The async entry points
 * run the work through MainThread2.runAsync, while uploadDeviceInfo does it on whatever thread
 * calls it.
 */
package com.game.mqmxjone.utils

import android.content.Context
import android.net.ConnectivityManager
import com.tornebex.common.app.CommonConfig
import com.blankj.utilcode.util.AppUtils
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.AdStatsStore
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.UserDevicesBean
import com.game.mqmxjone.utils.repository.DataRepository

/**
 * 用户设备信息上报：imei、oaid、androidId 与登录方式 type，加密后存入用户设备记录（User/storeUserDevices）。
 */
object UserDeviceInfo {

    /** 在后台线程读取设备信息并上报 */
    fun asyncStoreUserDeviceInfo(context: Context, type: Int) {
        MainThread2.runAsync { uploadDeviceInfo(context, type) }
    }

    fun uploadDeviceInfo(context: Context, type: Int) {
        val bean = UserDevicesBean(CommonConfig.imei, AdStatsStore.umOaid, CommonConfig.androidId, type)
        val aes = AesUtils.aesEncrypt(JsonUtils.toJSONString(bean), AesUtils.VIPARA)
        DataRepository.instance.storeUserDevices(JsonUtils.toJSONString(AesBean(aes)), "516", stringCallback(false))
    }

    /** 抽奖时在后台上报应用与网络环境（包名、版本、代理、VPN），加密后存入 User/storeUserData */
    fun asyncUploadLuckyAppInfo(context: Context) {
        MainThread2.runAsync {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // is_proxy is 1 whenever the http.proxyHost system property is non-empty. is_vpn is 1
            // only when a VPN network exists and is connected; a null from getNetworkInfo gives 0.
            // With no proxy and a live VPN, the map holds is_proxy 0 and is_vpn 1.
            val info = mapOf(
                "package_name" to context.packageName,
                "version_name" to AppUtils.getAppVersionName(),
                "is_proxy" to if (System.getProperty("http.proxyHost").isNullOrEmpty()) 0 else 1,
                "is_vpn" to if (cm.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnected == true) 1 else 0
            )
            val aes = AesUtils.aesEncrypt(JsonUtils.toJSONString(info), AesUtils.VIPARA)
            DataRepository.instance.storeUserData(JsonUtils.toJSONString(AesBean(aes)), "516", stringCallback(false))
        }
    }
}
