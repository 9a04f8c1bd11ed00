/*
 * Configures a non-cancelable two-button message dialog. The fly dialog framework reads the layout
 * and style ids, then onBindView fills in the title and message and wires the buttons. Cancel
 * always closes the dialog, while ensure closes it only when its Boolean callback returns true, so
 * the caller can keep it open.
 */
package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.IFlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogLandscapeCoinBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * With the default callbacks, both buttons just close the dialog.
 */
class LandscapeCoinDialogListener(
    private val title: String,
    private val message: String,
    private val cancelText: String,
    private val ensureText: String,
    private val cancelCallback: () -> Unit = LandscapeCoinNoOp,
    private val ensureCallback: () -> Boolean = LandscapeCoinTrue,
) : IFlyDialogCallback {

    override fun getLayoutId(): Int = R.layout.dialog_landscape_coin

    override fun getStyleId(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        // This is set before binding, so back presses and outside touches never dismiss the
        // dialog.
        dialog.isCancelable = false
        val binding = DataBindingUtil.bind<DialogLandscapeCoinBinding>(contentView) ?: return
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        // An empty string keeps the layout's own label instead of blanking the button, and
        // ensureText below works the same way.
        if (cancelText.isNotEmpty()) binding.tvCancel.text = cancelText
        // Cancel always calls FlyDialogHelper.safeCloseDialog with the dialog before cancelCallback runs.
        binding.tvCancel.clickWithDelay(onClick = {
            FlyDialogHelper.safeCloseDialog(dialog)
            cancelCallback()
        })
        if (ensureText.isNotEmpty()) binding.tvEnsure.text = ensureText
        // The dialog only closes when the ensure callback allows it.
        binding.tvEnsure.clickWithDelay(onClick = {
            if (ensureCallback()) FlyDialogHelper.safeCloseDialog(dialog)
        })
    }
}
