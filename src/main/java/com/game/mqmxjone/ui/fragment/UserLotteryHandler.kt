/*
 * Handles a lottery click response for a GameFragment. After hiding the loading view, it needs a
 * successful response with the message 点击成功. It parses the data into a UserLotteryBean and stores
 * it on the fragment. Then, on the main thread, it opens video play for a non-empty
 * ad_network_platform_name; otherwise it shows the fragment's loaded reward ad. Any other response
 * shows the server message.
 */
package com.game.mqmxjone.ui.fragment

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.game.mqmxjone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

internal class UserLotteryHandler(private val fragment: GameFragment) : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
        fragment.hideLoading()
        if (it.isSuccess && TextUtils.equals(it.msg, "点击成功")) {
            val data = it.data
            var item: Any? = null
            if (data != null) {
                try {
                    item = GsonFactory.getGson().fromJson(data, UserLotteryType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Data that does not parse to a UserLotteryBean ends handling here.
            fragment.lotteryBean = item as UserLotteryBean? ?: return
            // Unlike the no-ad handler, the branch runs inside the MainThread2.runOnMain block, not
            // immediately.
            MainThread2.runOnMain {
                if (fragment.lotteryBean.ad_network_platform_name.length > 0) {
                    fragment.openVideoPlay()
                } else {
                    val ad = fragment.adReward.rewardAd
                    // If no rewardAd is loaded, nothing is shown and the click has no visible
                    // result.
                    if (ad != null) {
                        fragment.adReward.showAd(fragment.requireActivity(), ad)
                    }
                }
            }
            return
        }
        PopTip.show(it.msg)
    }
}
