/*
 * Ties round toward positive infinity: 2.5f gives 3 and -2.5f gives -2; NaN throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.pixel

import kotlin.math.roundToInt

/**
 * 像素取整：四舍五入到最近的整数像素。
 */
object PixelUtil {
    fun roundToInt(px: Float): Int = px.roundToInt()
}
