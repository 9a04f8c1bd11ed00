package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

object RewardedCallBackHandler : ((o000oOoO) -> Unit) {
    override fun invoke(callbacks: o000oOoO) {
        // Hands over the no-op handler, so whatever it later delivers is ignored.
        callbacks.OooO0o0(RewardedCallBackResponseHandler)
    }
}
