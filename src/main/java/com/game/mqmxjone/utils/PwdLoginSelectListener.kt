/*
 * Click handler for the password-login checkbox: it swaps the icon and flips a shared BooleanRef,
 * so the caller reads the checked state from that ref.
 */
package com.game.mqmxjone.utils

import android.view.View
import com.tornebex.common.ext.loadDrawableRes
import com.game.mqmxjone.databinding.DialogPwdloginBinding
import kotlin.jvm.internal.Ref

/**
 * 勾选框点击事件
 */
private class PwdLoginSelectListener(
    private val isSelect: Ref.BooleanRef,
    private val binding: DialogPwdloginBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The icon shows the state after the click: true turns to normal, false to checked.
        if (isSelect.element) {
            binding.loginPwdIvSelect.loadDrawableRes(com.game.mqmxjone.R.drawable.ic_cb_yellow_normal)
        } else {
            binding.loginPwdIvSelect.loadDrawableRes(com.game.mqmxjone.R.drawable.ic_cb_yellow_checked)
        }
        isSelect.element = !isSelect.element
    }
}
