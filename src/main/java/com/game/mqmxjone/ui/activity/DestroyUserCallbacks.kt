package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

/**
 * Registers a DestroyUserResultHandler bound to this activity through onResult.
 */
internal class DestroyUserCallbacks(private val activity: FullGameActivity) : (RequestCallbacks) -> Unit {
    override fun invoke(callbacks: RequestCallbacks) {
        callbacks.onResult(DestroyUserResultHandler(activity))
    }
}
