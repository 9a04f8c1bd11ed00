/*
 * Hands each supplied RequestCallbacks the shared RewardedCallBackResponseHandler as its result
 * handler through onResult.
 */
package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

object RewardedCallBackHandler : ((RequestCallbacks) -> Unit) {
    override fun invoke(callbacks: RequestCallbacks) {
        callbacks.onResult(RewardedCallBackResponseHandler)
    }
}
