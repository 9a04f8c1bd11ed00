/*
 * Reads the lucky-number response into a GameFragment. On success it parses the data with Gson
 * into a LuckyNumBean and copies available_num into retryCount.
 */
package com.game.mqmxjone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.LuckyNumBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class LuckyNumHandler(private val fragment: GameFragment) : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val data = it.data
            var item: Any? = null
            if (data != null) {
                try {
                    item = GsonFactory.getGson().fromJson(data, LuckyNumType().type)
                } catch (e: Exception) {
                    // A parse failure is only logged. item stays null, so the cast below returns
                    // early.
                    e.printStackTrace()
                }
            }
            // Data that does not parse to a LuckyNumBean leaves the retry count unchanged.
            this.fragment.retryCount = (item as LuckyNumBean? ?: return).available_num
            // For example, available_num 0 sets bannerShown. Any other count leaves bannerShown as
            // it was.
            if (this.fragment.retryCount == 0) {
                this.fragment.bannerShown = true
            }
        }
    }
}
