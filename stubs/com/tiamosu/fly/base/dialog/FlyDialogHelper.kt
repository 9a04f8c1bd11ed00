/*
 * Stand-in for the com.tiamosu "fly" framework's FlyDialogHelper (an Android library served only
 * from a repository these machines can't reach): shows and closes dialogs only while their activity
 * is alive.
 */
package com.tiamosu.fly.base.dialog

object FlyDialogHelper {
    @JvmStatic
    fun safeShowDialog(dialog: BaseFlyDialogFragment?) {
        val activity = dialog?.fragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed || dialog.isAdded) return
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }

    @JvmStatic
    fun safeCloseDialog(dialog: BaseFlyDialogFragment?) {
        if (dialog?.isAdded == true) dialog.dismissAllowingStateLoss()
    }
}
