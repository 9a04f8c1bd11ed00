/*
 * Looks up the location service through the application context. The as? cast gives null rather
 * than throwing when the service is absent or not a LocationManager.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.system

import android.content.Context
import android.location.LocationManager
import com.blankj.utilcode.util.Utils

/**
 * 系统服务。
 */
object SystemServiceProvider {
    fun getLocationManager(): LocationManager? =
        Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
}
