/*
 * Decides, after a risk check, whether a wheel spin may go on. It parses the response data into a
 * RiskResponseBean and bans the user when mark_code is 1. Otherwise it records the raffle directly
 * when no reward ad is ready, or it requests lottery statistics.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class CheckRiskCallback(private val activity: WheelActivity) :
    (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (!it.isSuccess) return
        var riskResBean: RiskResponseBean? = null
        val data = it.data
        if (data != null) {
            try {
                riskResBean = GsonFactory.getGson()
                    .fromJson<RiskResponseBean>(data, RiskResponseType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Cleared on every successful response, before any branch is chosen, so it is false
        // whether the user is banned or the spin goes ahead.
        activity.spinReady = false
        if (riskResBean != null && riskResBean.mark_code == 1) {
            activity.banWheelUser()
            return
        }

        if (!activity.adReward.isAdReady()) {
            activity.statisticalRaffle(true)
            return
        }

        activity.requestUserLotteryStatistics()
    }
}
