/*
 * Parses a successful response's JSON data into LuckyNumBean and copies available_num into the
 * activity's permissionState, setting stateFlag when that count is zero.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.LuckyNumBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class LuckyNumResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        if (result.isSuccess) {
            val bean = result.data?.let {
                try {
                    GsonFactory.getGson().fromJson<LuckyNumBean>(it, LuckyNumType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Missing data or a parse failure leaves permissionState and stateFlag unchanged.
            if (bean == null) return
            activity.permissionState = bean.available_num
            // A nonzero count does not reset stateFlag here.
            if (activity.permissionState == 0) {
                activity.stateFlag = true
            }
        }
    }
}
