/*
 * Handles a lottery click response for a GameFragment. It first hides the loading view in every
 * case. The response must succeed and carry the exact message 点击成功; the data is then parsed into a
 * UserLotteryBean, which is stored on the fragment. A non-empty ad_network_platform_name opens
 * video play. An empty one shows a network tip and calls rewarded(true, false) directly.
 */
package com.game.mqmxjone.ui.fragment

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.game.mqmxjone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

internal class NoAdUserLotteryHandler(private val fragment: GameFragment) : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
        fragment.hideLoading()
        if (it.isSuccess && TextUtils.equals(it.msg, "点击成功")) {
            val data = it.data
            var item: Any? = null
            if (data != null) {
                try {
                    item = GsonFactory.getGson().fromJson(data, NoAdUserLotteryType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Data must parse to a UserLotteryBean, else a tip is shown and nothing else happens.
            val bean = item as? UserLotteryBean
            if (bean == null) {
                PopTip.show("网络开小差了！")
                return
            }
            fragment.lotteryBean = bean
            if (fragment.lotteryBean.ad_network_platform_name.length > 0) {
                fragment.openVideoPlay()
                return
            } else {
                PopTip.show("网络开小差了！")
                fragment.rewarded(true, false)
                return
            }
        }
        // This is reached only when success or the message check fails, so the server's message is
        // shown.
        PopTip.show(it.msg)
    }
}
