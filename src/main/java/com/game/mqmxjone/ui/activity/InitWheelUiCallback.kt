package com.game.mqmxjone.ui.activity

import android.view.View
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.timer.o00000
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
        activity.delayMillis = nextTimeBean!!.countdown
        //倒计时
        activity.appOpenTime = activity.delayMillis - System.currentTimeMillis()
        // At or past the target, no timer is created and the label stays untouched.
        if (activity.appOpenTime <= 0) {
            return
        }

        //倒计时开始
        activity.countDownTimer = o00000(
            activity.appOpenTime,
            1000
        )
        // The label is shown only when time remains.
        activity.binding.wheelTvLuckyTime.visibility = View.VISIBLE
        activity.showCountdown()
        //开始
        activity.countDownTimer?.start()
    }
}
