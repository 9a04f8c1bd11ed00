/*
 * A click handler that runs the caller's watch-ad action and then closes the given dialog, all
 * from one tap.
 */
package com.game.mqmxjone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class GiftWatchAdClick(
    private val watchAd: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {
    /**
     * Unconditional. watchAd runs first, then FlyDialogHelper.safeCloseDialog(dialog).
     */
    override fun invoke(view: View) {
        watchAd.invoke()
        FlyDialogHelper.safeCloseDialog(dialog)
    }
}
