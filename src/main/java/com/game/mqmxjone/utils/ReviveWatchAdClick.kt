package com.game.mqmxjone.utils

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooO
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

internal class ReviveWatchAdClick(
    private val watchAd: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {

    /**
     * The clicked view is ignored. watchAd runs before OooO.OooO0O0 gets the dialog.
     */
    override fun invoke(it: View) {
        watchAd.invoke()
        OooO.OooO0O0(dialog)
    }
}
