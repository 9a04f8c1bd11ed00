package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

internal class WheelActivityRaffleCallback(
    private val activity: WheelActivity,
    private val isNotGroMoreAd: Boolean
) : (o000oOoO) -> Unit {

    /**
     * Registers the raffle result handler and passes the ad flag through to it.
     */
    override fun invoke(callback: o000oOoO) {
        callback.OooO0o0(WheelActivityRaffleResultCallback(activity, isNotGroMoreAd))
    }
}
