package com.game.mqmxjone.utils

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooO0O0
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ConfirmCancelClick(
    private val dialog: BaseFlyDialogFragment,
    private val cancelCallback: () -> Unit
) : (View) -> Unit {
    /**
     * Unconditional. dialog.OooO0O0() runs first, then cancelCallback.
     */
    override fun invoke(view: View) {
        dialog.OooO0O0()
        cancelCallback.invoke()
    }
}
