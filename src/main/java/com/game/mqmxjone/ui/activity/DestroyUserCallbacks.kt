package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

/**
 * Registers a DestroyUserResultHandler bound to this activity through OooO0o0.
 */
internal class DestroyUserCallbacks(private val activity: FullGameActivity) : (o000oOoO) -> Unit {
    override fun invoke(callbacks: o000oOoO) {
        callbacks.OooO0o0(DestroyUserResultHandler(activity))
    }
}
