package com.game.mqmxjone.utils

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class RegisterLoginRequestBlock(
    private val loginSuccessCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (o000oOoO) -> Unit {
    override fun invoke(stringCallback: o000oOoO) {
        stringCallback.OooO0o0(RegisterLoginResultCallback(loginSuccessCallback, dialog))
    }
}
