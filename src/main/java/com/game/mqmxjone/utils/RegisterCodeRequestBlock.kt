/*
 * Registers a result callback for the verification-code request, carrying the CodeBean that was
 * sent.
 */
package com.game.mqmxjone.utils

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks
import com.game.mqmxjone.bean.CodeBean

class RegisterCodeRequestBlock(
    private val codeBean: CodeBean
) : (RequestCallbacks) -> Unit {
    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.onResult(RegisterCodeResultCallback(codeBean))
    }
}
