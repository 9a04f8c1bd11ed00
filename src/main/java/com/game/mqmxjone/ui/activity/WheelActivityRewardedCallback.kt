package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/**
 * Hands the rewarded-ad request result back to the activity.
 */
internal class WheelActivityRewardedCallback(
    private val activity: WheelActivity
) : (ResultResponse) -> Unit {

    /**
     * Every result, success or failure, goes to the activity unchanged.
     */
    override fun invoke(it: ResultResponse) {
        activity.rewardedCallBack(it)
    }
}
