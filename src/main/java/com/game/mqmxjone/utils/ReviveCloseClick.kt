package com.game.mqmxjone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

internal class ReviveCloseClick(
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {

    /**
     * The clicked view is ignored. Every click only passes the dialog to FlyDialogHelper.safeCloseDialog.
     */
    override fun invoke(it: View) {
        FlyDialogHelper.safeCloseDialog(dialog)
    }
}
