package com.game.mqmxjone.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.game.mqmxjone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

internal class RequestUserLotteryStatisticsResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        // Dismissed before any check, so loading closes on every outcome.
        activity.hideLoading()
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
            activity.userLottery = data ?: return

            // The ad step goes through MainThread2.runOnMain, after the lottery bean is stored.
            MainThread2.runOnMain { showRewardAd(activity) }
        } else {
            PopTip.show(result.msg)
        }
    }

    /**
     * A non-empty ad network name opens the custom-ad video; otherwise an existing rewardAd is shown,
     * or nothing.
     */
    private fun showRewardAd(activity: FullGameActivity) {
        if (activity.userLottery.ad_network_platform_name.isNotEmpty()) {
            activity.openVideoPlay()
        } else {
            val ad = activity.adReward.rewardAd
            ad?.let { activity.adReward.showAd(activity, it) }
        }
    }
}
