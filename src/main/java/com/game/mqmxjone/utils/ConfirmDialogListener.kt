package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooOO0
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooO0o0
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogConfirmBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * Confirm dialog body. An empty cancelText or ensureText keeps the dialog_confirm layout's label.
 * Title and content are always set, even when empty.
 */
class ConfirmDialogListener(
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val ensureText: String,
    private val cancelCallback: () -> Unit,
    private val ensureCallback: () -> Boolean
) : OooOO0 {
    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back press and outside taps can't close it, so the two button handlers are the only way
        // out.
        dialog.isCancelable = false
        val binding = DataBindingUtil.bind<DialogConfirmBinding>(contentView)
        binding?.run {
            confirmTvTitle.text = title
            confirmTvContent.text = content
            if (cancelText.isNotEmpty()) {
                confirmTvCancel.text = cancelText
            }
            confirmTvCancel.OooO0o0(block = ConfirmCancelClick(dialog, cancelCallback))
            if (ensureText.isNotEmpty()) {
                confirmTvEnsure.text = ensureText
            }
            confirmTvEnsure.OooO0o0(block = ConfirmEnsureClick(ensureCallback, dialog))
        }
    }

    override fun OooO0Oo(): Int {
        return R.layout.dialog_confirm
    }

    override fun OooO0o0(): Int {
        return com.czh.xrzhh.R.style.CommonDialogStyle
    }

}
