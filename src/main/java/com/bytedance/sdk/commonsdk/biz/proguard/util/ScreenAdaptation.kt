/*
 * Overwrites xdpi on the passed Resources' display metrics in place and returns the same object.
 * One pt is xdpi/72 px, so xdpi = pixels × 72 / design makes one pt equal one design unit. At 1080
 * px wide and design 375, xdpi is 207.36, and 375 pt spans 1080 px.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.content.res.Resources

/**
 * 屏幕适配：按设计稿的宽或高重设 xdpi，使布局中的 pt 单位随屏幕等比缩放。
 */
object ScreenAdaptation {
    private const val DEFAULT_DESIGN_WIDTH = 375

    fun adaptWidth(resources: Resources, designWidth: Int): Resources =
        apply(resources, resources.displayMetrics.widthPixels * 72f / designWidth)

    fun adaptHeight(resources: Resources, designHeight: Int): Resources =
        apply(resources, resources.displayMetrics.heightPixels * 72f / designHeight)

    fun adapt(resources: Resources): Resources = adaptWidth(resources, DEFAULT_DESIGN_WIDTH)

    private fun apply(resources: Resources, xdpi: Float): Resources {
        resources.displayMetrics.xdpi = xdpi
        return resources
    }
}
