/*
 * Registers RegisterLoginResultCallback for the login request, handing it the success callback and
 * the dialog to close.
 */
package com.game.mqmxjone.utils

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class RegisterLoginRequestBlock(
    private val loginSuccessCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (RequestCallbacks) -> Unit {
    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.onResult(RegisterLoginResultCallback(loginSuccessCallback, dialog))
    }
}
