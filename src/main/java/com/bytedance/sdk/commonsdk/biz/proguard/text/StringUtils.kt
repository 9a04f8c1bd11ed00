package com.bytedance.sdk.commonsdk.biz.proguard.text

/**
 * Text checks used across the app.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
