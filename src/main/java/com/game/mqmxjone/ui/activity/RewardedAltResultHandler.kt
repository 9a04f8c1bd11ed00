/*
 * Holds a FullGameActivity reference and, as a (ResultResponse) -> Unit, can be passed wherever a
 * result handler is expected.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/**
 * Same forwarding as RewardedResultHandler, through FullGameActivity.rewardedCallBack.
 */
internal class RewardedAltResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        activity.rewardedCallBack(it)
    }
}
