/*
 * Refreshes the remaining draw count from a server response by parsing a LuckyNumBean into
 * permissionState and then refreshing the spin text.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.LuckyNumBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class LuckyNumCallback(private val activity: WheelActivity) :
    (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (!it.isSuccess) return
        var luckyNumBean: LuckyNumBean? = null
        val data = it.data
        if (data != null) {
            try {
                luckyNumBean = GsonFactory.getGson()
                    .fromJson<LuckyNumBean>(data, LuckyNumType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // available_num is stored as permissionState; a count of zero marks the draws as used up.
        activity.permissionState = (luckyNumBean ?: return).available_num
        // This code only ever sets stateFlag to true; a nonzero count leaves its earlier value in
        // place.
        if (activity.permissionState == 0) {
            activity.stateFlag = true
        }
        // Runs only when a bean was parsed, after both fields have been updated.
        activity.updateSpinText()
    }
}
