package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/**
 * Forwards every response, successful or not, to FullGameActivity.rewardedCallBack.
 */
internal class RewardedResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        activity.rewardedCallBack(response)
    }
}
