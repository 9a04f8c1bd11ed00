package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/**
 * Forwards every response, success or failure, to rewardedCallBack.
 */
internal class RewardedCallback(private val activity: WheelActivity) :
    (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        activity.rewardedCallBack(it)
    }
}
