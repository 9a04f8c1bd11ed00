/*
 * Vibrates through the system Vibrator for millis milliseconds; the app needs the VIBRATE
 * permission.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils

import android.content.Context
import android.os.Vibrator
import com.blankj.utilcode.util.Utils

/** 应用级小工具：震动。 */
object AppUtils {
    fun vibrate(millis: Long) {
        (Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(millis)
    }
}
