/*
 * Handles the risk-check response for a GameFragment. On success it parses the data into a
 * RiskResponseBean. A mark_code of 1 calls banUser and stops. Any other outcome, including null or
 * unparseable data, requests lottery statistics and then initialises ad rewards. A failed response
 * does nothing.
 */
package com.game.mqmxjone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class RiskResponseHandler(private val fragment: GameFragment) : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val data = it.data
            var item: Any? = null
            if (data != null) {
                try {
                    item = GsonFactory.getGson().fromJson(data, RiskResponseType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val riskResponse: RiskResponseBean? = item as RiskResponseBean?
            if (riskResponse != null && riskResponse.mark_code == 1) {
                this.fragment.banUser()
                return
            }
            this.fragment.requestUserLotteryStatisticsNum()
            this.fragment.adRewardInit()
        }
    }
}
