/*
 * Attaches a new RiskResponseHandler, bound to the given GameFragment, as the result handler of
 * the RequestCallbacks it receives.
 */
package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

internal class CheckRiskedCallback(private val fragment: GameFragment) : Function1<RequestCallbacks, Unit> {
    override fun invoke(requestCallbacks: RequestCallbacks) {
        requestCallbacks.onResult(RiskResponseHandler(this.fragment))
    }
}
