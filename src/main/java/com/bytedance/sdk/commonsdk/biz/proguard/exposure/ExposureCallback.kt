/*
 * Callback told whether its target has just become exposed or stopped being exposed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.exposure

/**
 * 曝光状态变化回调
 */
interface ExposureCallback {
    fun onExposureChanged(exposed: Boolean)
}
