/*
 * A dialog lifecycle hook that destroys the held TTAdFeed when the CustomDialog is dismissed, so
 * the ad lives only as long as the dialog.
 */
package com.game.mqmxjone.utils

import com.game.mqmxjone.merge.TTAdFeed
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class CoinDialogLifecycle(
    private val feed: TTAdFeed
) : DialogLifecycleCallback<CustomDialog>(){
    override fun onDismiss(dialog: CustomDialog?) {
        feed.destroy()
    }
}
