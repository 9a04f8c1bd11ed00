package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class RiskCheckResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        // Failed responses are ignored entirely: no ban and no statistics requests.
        if (result.isSuccess) {
            val bean = result.data?.let {
                try {
                    GsonFactory.getGson().fromJson<RiskResponseBean>(it, RiskResponseType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // A mark_code of 1 bans the user; any other value, missing data or an unparsable body
            // inits the reward ad and requests the draw count instead (as the fragment's handler does).
            if (bean?.mark_code == 1) {
                activity.banUser()
            } else {
                activity.adRewardInit()
                activity.requestUserLotteryStatisticsNum()
            }
        }
    }
}
