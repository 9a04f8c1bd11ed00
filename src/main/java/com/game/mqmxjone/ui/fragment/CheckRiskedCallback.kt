package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

/**
 * Keeps the fragment so the risk reply can ban it or continue it.
 */
internal class CheckRiskedCallback(private val fragment: GameFragment) : Function1<o000oOoO, Unit> {
    override fun invoke(requestCallbacks: o000oOoO) {
        requestCallbacks.OooO0o0(RiskResponseHandler(this.fragment))
    }
}
