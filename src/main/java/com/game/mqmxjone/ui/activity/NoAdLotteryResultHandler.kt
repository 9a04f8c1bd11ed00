/*
 * Handles the lottery click response for FullGameActivity. It always hides the loading indicator
 * first. Only on success with the expected message does it parse a UserLotteryBean, store it as
 * userLottery and start the video step; other outcomes show a tip.
 */
package com.game.mqmxjone.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

internal class NoAdLotteryResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        activity.hideLoading()
        // Success alone is not enough, because msg must equal this literal; otherwise the server
        // message is shown as a tip.
        if (result.isSuccess && TextUtils.equals(result.msg, "点击成功")) {
            val data = result.data?.let {
                // The JSON string encoded in ResultResponse.data
                try {
                    GsonFactory.getGson().fromJson<UserLotteryBean>(it, NoAdUserLotteryType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // A parse failure returns before userLottery is replaced, so the previous bean stays.
            if (data == null) {
                PopTip.show("网络开小差了！")
                return
            }
            activity.userLottery = data
            // An empty ad network name skips openVideoPlay; a tip is shown and rewarded gets true,
            // false.
            if (activity.userLottery.ad_network_platform_name.isNotEmpty()) {
                activity.openVideoPlay()
            } else {
                PopTip.show("网络开小差了！")
                activity.rewarded(true, false)
            }
        } else {
            PopTip.show(result.msg)
        }
    }
}
