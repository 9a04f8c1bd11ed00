/*
 * A click handler that binds the caller's cancel action and the closing of the given dialog to a
 * single tap on one button.
 */
package com.game.mqmxjone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class GiftCancelAdClick(
    private val cancelAd: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {
    /**
     * Unconditional. cancelAd runs first, then FlyDialogHelper.safeCloseDialog(dialog).
     */
    override fun invoke(view: View) {
        cancelAd.invoke()
        FlyDialogHelper.safeCloseDialog(dialog)
    }
}
