/*
 * Parses a risk-check response and bans the wheel user when mark_code is 1. A failed response,
 * absent data or a parse error leaves the screen unchanged.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * Shows only the risk notice; it never touches spinReady or starts a spin.
 */
internal class CheckRiskedCallback(private val activity: WheelActivity) :
    (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (!it.isSuccess) return
        var riskResBean: RiskResponseBean? = null
        val data = it.data
        if (data != null) {
            try {
                riskResBean = GsonFactory.getGson()
                    .fromJson<RiskResponseBean>(data, CheckRiskedResponseType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A null bean from missing or unparsable JSON counts as no risk, so only an explicit
        // mark_code of 1 leads to a ban.
        if (riskResBean != null && riskResBean.mark_code == 1) {
            activity.banWheelUser()
        }
    }
}
