/*
 * Adapts a request callback by registering the raffle result handler with the activity and the
 * ad-platform flag.
 */
package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

internal class WheelActivityRaffleCallback(
    private val activity: WheelActivity,
    private val isNotGroMoreAd: Boolean
) : (RequestCallbacks) -> Unit {

    override fun invoke(callback: RequestCallbacks) {
        // The flag is passed unchanged so the result handler can choose the follow-up path.
        callback.onResult(WheelActivityRaffleResultCallback(activity, isNotGroMoreAd))
    }
}
