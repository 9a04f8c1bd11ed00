/*
 * Every size call queries the WindowManager afresh through the application context, so results
 * follow rotation. isTablet uses the configuration's screen-size class rather than pixels.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager
import com.blankj.utilcode.util.Utils

/**
 * 设备类型与屏幕尺寸。app 尺寸不含系统栏，screen 尺寸为整块屏幕。
 */
object DeviceType {

    fun isTablet(): Boolean {
        // Only the size bits of screenLayout count. LARGE and XLARGE both qualify, since XLARGE
        // has the higher constant.
        val layout = Utils.getApp().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun appScreenWidth(): Int = appSize().x

    fun appScreenHeight(): Int = appSize().y

    fun screenWidth(): Int = realSize().x

    fun screenHeight(): Int = realSize().y

    private fun windowManager() = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @Suppress("DEPRECATION")
    private fun appSize() = Point().also { windowManager().defaultDisplay.getSize(it) }

    @Suppress("DEPRECATION")
    private fun realSize() = Point().also { windowManager().defaultDisplay.getRealSize(it) }
}
