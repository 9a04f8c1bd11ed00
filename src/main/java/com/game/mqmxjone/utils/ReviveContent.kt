/*
 * Supplies the revive dialog's layout and style, and wires its two buttons when the dialog binds
 * its view. The watch button gets a ReviveWatchAdClick built from watchAd and the dialog, and the
 * close button gets a ReviveCloseClick; without a watchAd argument, ReviveNoOp is passed.
 */
package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogReviveBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.IFlyDialogCallback

/**
 * 复活弹窗：看视频复活，或关闭。
 */
class ReviveContent(
    private val watchAd: () -> Unit = ReviveNoOp
) : IFlyDialogCallback {
    override fun getLayoutId(): Int = R.layout.dialog_revive

    override fun getStyleId(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        // When binding yields null, the method returns before any button is wired.
        val binding = DataBindingUtil.bind<DialogReviveBinding>(contentView) ?: return
        binding.reviveWatch.clickWithDelay(onClick = ReviveWatchAdClick(watchAd, dialog))
        binding.reviveClose.clickWithDelay(onClick = ReviveCloseClick(dialog))
    }
}
