package com.game.mqmxjone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ConfirmEnsureClick(
    private val ensureCallback: () -> Boolean,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {
    /**
     * Only a true result leads to FlyDialogHelper.safeCloseDialog(dialog). False leaves the dialog untouched.
     */
    override fun invoke(view: View) {
        if (ensureCallback.invoke()) {
            FlyDialogHelper.safeCloseDialog(dialog)
        }
    }

}
