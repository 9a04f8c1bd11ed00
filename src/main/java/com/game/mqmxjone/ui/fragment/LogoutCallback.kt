package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

/**
 * Keeps the fragment so a successful logout can restart from its host.
 */
internal class LogoutCallback(private val fragment: GameFragment) : Function1<o000oOoO, Unit> {
    override fun invoke(requestCallbacks: o000oOoO) {
        requestCallbacks.OooO0o0(LogoutResultHandler(this.fragment))
    }
}
