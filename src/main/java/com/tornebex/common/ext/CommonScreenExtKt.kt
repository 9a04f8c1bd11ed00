/*
 * Caches screen sizes and converts design units (pt, based on a 375-wide design) into px and dp.
 */
package com.tornebex.common.ext

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.pixel.PixelUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.DensityUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceType
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight

//--------------------------------
// 设计规范设置
//--------------------------------
val appScreenWidth by lazy { DeviceType.appScreenWidth() }

/**
 * Each size is read once, on first access through lazy, and then stays fixed, so a later change in
 * screen size is not picked up.
 */
val appScreenHeight by lazy { DeviceType.appScreenHeight() }

val screenWidth by lazy { DeviceType.screenWidth() }

val screenHeight by lazy { DeviceType.screenHeight() }

/**
 * 获取状态栏的高度。
 */
fun Context.getStatusBarHeight(): Int {
    // An Activity uses the ImmersionBar extension property, and any other Context uses the static
    // lookup.
    return if (this is Activity) {
        this.statusBarHeight
    } else {
        ImmersionBar.getStatusBarHeight(this)
    }
}

//--------------------------------
// 单位转换工具类
//--------------------------------
/**
 * pt 转 dp
 */
fun pt2dp(pt: Float): Int = px2dp(pt2px(pt).toFloat())

/**
 * Goes from pt to px and then from px to dp, so the result depends on both the app width and the
 * screen density.
 */
fun pt2dp(pt: Int): Int = pt2dp(pt.toFloat())

/**
 * pt 转 px，以 375 宽度的设计稿为基准
 */
fun pt2px(pt: Float): Float = appScreenWidth / 375f * pt

/**
 * Uses the Float version: with appScreenWidth 750, 10 pt gives 750 / 375 * 10 = 20 px, which is
 * then passed through PixelUtil.roundToInt.
 */
fun pt2px(pt: Int): Int = PixelUtil.roundToInt(pt2px(pt.toFloat()))

/**
 * px 转 dp
 */
fun px2dp(px: Int): Int = px2dp(px.toFloat())

fun px2dp(px: Float): Int = DensityUtil.px2dp(px)
