/*
 * Adds 0.5 before truncating, which rounds: 31 px at density 2 gives 16.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import com.blankj.utilcode.util.Utils

/**
 * 密度换算。
 */
object DensityUtil {
    fun px2dp(px: Float): Int = (px / Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()
}
