package com.game.mqmxjone.utils

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO
import com.game.mqmxjone.bean.CodeBean

class RegisterCodeRequestBlock(
    private val codeBean: CodeBean
) : (o000oOoO) -> Unit {
    override fun invoke(stringCallback: o000oOoO) {
        stringCallback.OooO0o0(RegisterCodeResultCallback(codeBean))
    }
}
