/*
 * Supplies the layout, style and button wiring for a two-button gift dialog. The fly dialog
 * framework reads the two ids, then calls onBindView with the dialog and its content view, where
 * each button gets a click object holding one caller callback plus the dialog.
 */
package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.tiamosu.fly.base.dialog.IFlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogGiftBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * Two-button dialog. Each button's click is handled by GiftWatchAdClick or GiftCancelAdClick, which
 * also receives the dialog.
 */
class GiftDialogListener(
    private val watchCallback: () -> Unit,
    private val cancelCallback: () -> Unit
) : IFlyDialogCallback {

    override fun getLayoutId(): Int = R.layout.dialog_gift

    override fun getStyleId(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If binding yields null, neither button gets a click handler.
        val binding = DataBindingUtil.bind<DialogGiftBinding>(contentView) ?: return
        binding.btnWatch.clickWithDelay(onClick = GiftWatchAdClick(watchCallback, dialog))
        binding.btnCancel.clickWithDelay(onClick = GiftCancelAdClick(cancelCallback, dialog))
    }
}
