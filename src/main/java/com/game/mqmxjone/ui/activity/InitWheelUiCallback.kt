/*
 * Starts the wheel's lucky-time countdown from a server response. It parses a NextTimeBean, stores
 * its countdown as appOpenTime, and works out the remaining milliseconds from the current clock.
 * When time remains, it builds a CountDownTimer2 that ticks every second, shows the countdown
 * text, wires the listener and starts the timer.
 */
package com.game.mqmxjone.ui.activity

import android.view.View
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.timer.CountDownTimer2
import com.game.mqmxjone.bean.NextTimeBean
import com.tiamosu.fly.integration.gson.GsonFactory

internal class InitWheelUiCallback(private val activity: WheelActivity) :
    (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (!it.isSuccess) return

        //赋值
        var nextTimeBean: NextTimeBean? = null
        val data = it.data
        if (data != null) {
            try {
                nextTimeBean = GsonFactory.getGson()
                    .fromJson<NextTimeBean>(data, NextTimeType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The elvis return skips everything below when the data is absent or cannot be parsed.
        activity.appOpenTime = (nextTimeBean ?: return).countdown
        //倒计时
        activity.delayMillis = (activity.appOpenTime - System.currentTimeMillis()).toInt()
        if (activity.delayMillis <= 0) {
            return
        }

        //倒计时开始
        activity.countDownTimer = CountDownTimer2(
            activity.delayMillis.toLong(),
            1000
        )
        activity.dataBinding.wheelTvLuckyTime.visibility = View.VISIBLE
        activity.setupCountDownListener()
        //开始
        activity.countDownTimer?.start()
    }
}
