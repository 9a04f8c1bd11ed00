package com.game.mqmxjone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

internal class ReviveWatchAdClick(
    private val watchAd: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {

    /**
     * The clicked view is ignored. watchAd runs before FlyDialogHelper.safeCloseDialog gets the dialog.
     */
    override fun invoke(it: View) {
        watchAd.invoke()
        FlyDialogHelper.safeCloseDialog(dialog)
    }
}
