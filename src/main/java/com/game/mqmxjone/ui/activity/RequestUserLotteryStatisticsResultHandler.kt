package com.game.mqmxjone.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.o0O0O0o.Oooo000
import com.game.mqmxjone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

internal class RequestUserLotteryStatisticsResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        // Dismissed before any check, so loading closes on every outcome.
        activity.dismissLoading()
        // Needs both isSuccess and the exact click-success msg; anything else only shows msg.
        if (result.isSuccess && TextUtils.equals(result.msg, "点击成功")) {

            val data = result.data?.let {
                // The JSON string encoded in ResultResponse.data
                try {
                    GsonFactory.getGson().fromJson<UserLotteryBean>(it, UserLotteryStatisticsType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            FullGameActivity.setUserLottery(activity, data!!)

            // The ad step goes through Oooo000.OooO0OO, after the lottery bean is stored.
            Oooo000.OooO0OO { showRewardAd(activity) }
        } else {
            PopTip.show(result.msg)
        }
    }

    /**
     * A non-empty ad network name loads a new reward ad; otherwise an existing rewardAd is shown,
     * or nothing.
     */
    private fun showRewardAd(activity: FullGameActivity) {
        if (FullGameActivity.getUserLottery(activity).ad_network_platform_name.isNotEmpty()) {
            FullGameActivity.loadRewardAd(activity)
        } else {
            val ad = FullGameActivity.getAdReward(activity).rewardAd
            ad?.let { FullGameActivity.getAdReward(activity).showAd(activity, it) }
        }
    }
}
