package com.game.mqmxjone.utils

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooO0O0
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ConfirmEnsureClick(
    private val ensureCallback: () -> Boolean,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {
    /**
     * Only a true result leads to dialog.OooO0O0(). False leaves the dialog untouched.
     */
    override fun invoke(view: View) {
        if (ensureCallback.invoke()) {
            dialog.OooO0O0()
        }
    }

}
