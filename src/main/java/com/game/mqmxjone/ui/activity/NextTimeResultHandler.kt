/*
 * On a successful response, parses the JSON data as NextTimeBean and stores its countdown in the
 * activity's lastActionTime.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.NextTimeBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class NextTimeResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        if (result.isSuccess) {
            val bean = result.data?.let {
                try {
                    GsonFactory.getGson().fromJson<NextTimeBean>(it, NextTimeType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // A null or unparsable body skips the assignment, so the previous lastActionTime is
            // kept.
            bean?.let { activity.lastActionTime = it.countdown }
        }
    }
}
