/*
 * On a successful response, parses the data with Gson into a NextTimeBean and stores its countdown
 * as the GameFragment's startTime. A failed response changes nothing.
 */
package com.game.mqmxjone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.NextTimeBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class NextTimeHandler(private val fragment: GameFragment) : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val data = it.data
            var item: Any? = null
            if (data != null) {
                try {
                    item = GsonFactory.getGson().fromJson(data, NextTimeType().type)
                } catch (e: Exception) {
                    // The error is printed and swallowed, so item stays null.
                    e.printStackTrace()
                }
            }
            // A null or unparseable body leaves the start time unchanged.
            this.fragment.startTime = (item as NextTimeBean? ?: return).countdown
        }
    }
}
