/*
 * A View click handler that binds a BaseFlyDialogFragment to a cancel callback, so one cancel tap
 * both closes that dialog and notifies the caller.
 */
package com.game.mqmxjone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ConfirmCancelClick(
    private val dialog: BaseFlyDialogFragment,
    private val cancelCallback: () -> Unit
) : (View) -> Unit {
    /**
     * Unconditional. FlyDialogHelper.safeCloseDialog(dialog) runs first, then cancelCallback.
     */
    override fun invoke(view: View) {
        FlyDialogHelper.safeCloseDialog(dialog)
        cancelCallback.invoke()
    }
}
