/*
 * Takes a result response and does nothing with it, returning Unit.
 */
package com.game.mqmxjone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse

object RewardedCallBackResponseHandler : ((ResultResponse) -> Unit) {
    override fun invoke(response: ResultResponse) = Unit
}
