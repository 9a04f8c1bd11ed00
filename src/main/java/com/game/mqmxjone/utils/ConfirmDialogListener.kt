/*
 * Supplies the layout, style and view binding for a two-button confirm dialog. When the view is
 * bound, it fills the title and content and relabels each button only when given non-empty text.
 * Clicks go through clickWithDelay: cancel goes to ConfirmCancelClick and ensure goes to
 * ConfirmEnsureClick.
 */
package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.tiamosu.fly.base.dialog.IFlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogConfirmBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ConfirmDialogListener(
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val ensureText: String,
    private val cancelCallback: () -> Unit,
    private val ensureCallback: () -> Boolean
) : IFlyDialogCallback {
    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        // A back press or an outside touch can't cancel the dialog, so only the two buttons end
        // it.
        dialog.isCancelable = false
        val binding = DataBindingUtil.bind<DialogConfirmBinding>(contentView)
        binding?.run {
            confirmTvTitle.text = title
            confirmTvContent.text = content
            // An empty string keeps the label defined in dialog_confirm. For example, cancelText
            // "" leaves the layout's default cancel text.
            if (cancelText.isNotEmpty()) {
                confirmTvCancel.text = cancelText
            }
            confirmTvCancel.clickWithDelay(onClick = ConfirmCancelClick(dialog, cancelCallback))
            if (ensureText.isNotEmpty()) {
                confirmTvEnsure.text = ensureText
            }
            // Unlike cancel, ensure closes the dialog only when ensureCallback returns true.
            confirmTvEnsure.clickWithDelay(onClick = ConfirmEnsureClick(ensureCallback, dialog))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    override fun getStyleId(): Int {
        return com.czh.xrzhh.R.style.CommonDialogStyle
    }

}
