/*
 * Reports three device facts: whether the OS brand read through a reflective system class is
 * harmony, the device id when READ_PHONE_STATE is granted, and whether the GPS provider is on.
 * Each check turns a missing class, permission or service into false or an empty string rather
 * than an error.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import android.annotation.SuppressLint
import android.location.LocationManager
import com.tornebex.common.utils.PermissionHelper
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.DeviceIdProvider
import com.bytedance.sdk.commonsdk.biz.proguard.system.SystemServiceProvider
import java.util.Locale

object DeviceInfo {

    val isHuaweiHarmonyOs2: Boolean
        /**
         * 判断是否为华为鸿蒙系统
         */
        get() {
            try {
                // The class is looked up by reflection, so on devices without it the lookup throws
                // and the catch returns false.
                val clazz = Class.forName("com.huawei.system.BuildEx")
                val method = clazz.getMethod("getOsBrand")
                val invoke = method?.invoke(clazz)
                // A null result from getOsBrand becomes an empty string, which never equals
                // harmony.
                val osBrand = (invoke ?: "").toString()
                return "harmony" == osBrand.lowercase(Locale.getDefault())
            } catch (e: Throwable) {
                return false
            }
        }

    /**
     * 获取 imei 码
     */
    @SuppressLint("MissingPermission")
    fun getImei(): String {
        // Without the grant, the provider is never called; a null id from the provider also comes
        // back as an empty string.
        return if (PermissionHelper.isGranted("android.permission.READ_PHONE_STATE")) {
            DeviceIdProvider.getDeviceId() ?: ""
        } else {
            ""
        }
    }

    /**
     * 判断 GPS 定位是否开启
     */
    fun isGpsEnabled(): Boolean {
        val locationManager = SystemServiceProvider.getLocationManager()
        // A null LocationManager makes the safe call yield null, and null == true is false, so the
        // result matches a disabled provider.
        return if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            true
        } else {
            false
        }
    }
}
