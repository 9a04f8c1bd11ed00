package com.bytedance.sdk.commonsdk.biz.proguard.text

import com.blankj.utilcode.util.Utils

/**
 * Text checks used across the app.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** The app's string resource. */
    @JvmStatic
    fun getString(resId: Int): String = Utils.getApp().getString(resId)
}
