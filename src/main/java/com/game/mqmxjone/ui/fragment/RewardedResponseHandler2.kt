/*
 * Passes every result response straight to rewardedCallBack on the GameFragment held since
 * construction.
 */
package com.game.mqmxjone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse

class RewardedResponseHandler2(
    private val fragment: GameFragment
) : ((ResultResponse) -> Unit) {
    override fun invoke(response: ResultResponse) {
        fragment.rewardedCallBack(response)
    }
}
