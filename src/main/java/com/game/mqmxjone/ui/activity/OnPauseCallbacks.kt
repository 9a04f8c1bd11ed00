package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

/**
 * Registers the stateless OnPauseResultHandler, so no activity reference is held.
 */
internal object OnPauseCallbacks : (o000oOoO) -> Unit {
    override fun invoke(callbacks: o000oOoO) {
        callbacks.OooO0o0(OnPauseResultHandler)
    }
}
