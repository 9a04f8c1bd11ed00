/*
 * Shows short or long toasts through ToastUtils, skipping null or blank messages and swallowing
 * any exception the toast call throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import com.blankj.utilcode.util.ToastUtils

object ToastHelper {

    /**
     * 显示Toast
     */
    fun showShortToast(msg: String?) {
        showToast(msg)
    }

    /**
     * 显示Toast
     */
    fun showLongToast(msg: String?) {
        // false selects the long duration.
        showToast(msg, false)
    }

    fun showToast(msg: String?, isShort: Boolean = true) {
        if (msg.isNullOrBlank()) return
        try {
            if (isShort) {
                ToastUtils.showShort(msg)
            } else {
                ToastUtils.showLong(msg)
            }
        } catch (e: Exception) {
            return
        }
    }
}
