package com.game.mqmxjone.utils

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooO0O0
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class GiftWatchAdClick(
    private val watchAd: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {
    /**
     * Unconditional. watchAd runs first, then dialog.OooO0O0().
     */
    override fun invoke(view: View) {
        watchAd.invoke()
        dialog.OooO0O0()
    }
}
