package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

/**
 * Registers a RiskCheckResultHandler bound to this activity through onResult.
 */
internal class RiskCheckCallbacks(private val activity: FullGameActivity) : (RequestCallbacks) -> Unit {
    override fun invoke(callbacks: RequestCallbacks) {
        callbacks.onResult(RiskCheckResultHandler(activity))
    }
}
