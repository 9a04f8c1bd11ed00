/*
 * isEmpty is true for null and zero-length text alike. getString resolves a string resource via
 * Utils.getApp(). @JvmStatic exposes both as Java statics.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.text

import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/**
 * Text checks used across the app.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)
}
