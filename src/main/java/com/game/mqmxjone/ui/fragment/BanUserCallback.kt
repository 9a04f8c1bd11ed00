package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

/**
 * Holds no state; only attaches BanUserResultHandler to the given callbacks.
 */
internal object BanUserCallback : Function1<o000oOoO, Unit> {
    override fun invoke(requestCallbacks: o000oOoO) {
        requestCallbacks.OooO0o0(BanUserResultHandler)
    }
}
