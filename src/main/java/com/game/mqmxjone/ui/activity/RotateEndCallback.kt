/*
 * Runs when the wheel stops. A nonempty ad_network_platform_name opens the video page; otherwise a
 * loaded reward ad is shown. When there is neither, nothing happens.
 */
package com.game.mqmxjone.ui.activity

internal class RotateEndCallback(private val activity: WheelActivity) :
    () -> Unit {
    override fun invoke() {
        val userLottery = activity.userLottery
        if (userLottery.ad_network_platform_name.isNotEmpty()) {
            activity.openVideoPage()
            return
        }

        activity.adReward.rewardAd?.let { rewardAd ->
            activity.adReward.showAd(activity, rewardAd)
        }
    }
}
