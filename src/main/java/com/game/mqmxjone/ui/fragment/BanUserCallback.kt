/*
 * Attaches the shared BanUserResultHandler as the result handler of any RequestCallbacks it is
 * given.
 */
package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

internal object BanUserCallback : Function1<RequestCallbacks, Unit> {
    override fun invoke(requestCallbacks: RequestCallbacks) {
        requestCallbacks.onResult(BanUserResultHandler)
    }
}
