/*
 * Asks the app-wide context from Utils.getApp for the telephony service and reads its IMEI; a
 * missing service gives null through the safe cast, and any exception also gives null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils

/**
 * 设备 IMEI：系统不提供（无权限或新系统限制）时为 null。
 */
object DeviceIdProvider {
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(): String? = try {
        (Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.imei
    } catch (e: Exception) {
        null
    }
}
