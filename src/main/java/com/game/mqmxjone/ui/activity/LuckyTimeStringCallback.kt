package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

/**
 * Hands the shared no-op LuckyTimeCallback to the string callback.
 */
internal object LuckyTimeStringCallback : (o000oOoO) -> Unit {
    override fun invoke(stringCallback: o000oOoO) {
        stringCallback.OooO0o0(LuckyTimeCallback)
    }
}
