/*
 * Forwards each result response unchanged to rewardedCallBack on the GameFragment given at
 * construction.
 */
package com.game.mqmxjone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse

class RewardedResponseHandler1(
    private val fragment: GameFragment
) : ((ResultResponse) -> Unit) {
    override fun invoke(response: ResultResponse) {
        fragment.rewardedCallBack(response)
    }
}
