/*
 * Handles the lottery-statistics response that picks the wheel's result. A success whose msg
 * equals the expected click text is parsed into a UserLotteryBean and stored on the activity.
 * Then, on the main thread, the wheel rotates to lottery_key and the device's app info is
 * uploaded. Any other response shows its message and clears isRequestingStatistics.
 */
package com.game.mqmxjone.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.game.mqmxjone.bean.UserLotteryBean
import com.game.mqmxjone.utils.UserDeviceInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

internal class UserLotteryStatisticsCallback(private val activity: WheelActivity) :
    (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        activity.hideLoading()
        // Both conditions must hold, so a success with a different msg takes the error branch.
        if (it.isSuccess && TextUtils.equals(it.msg, "点击成功")) {
            var lottery: UserLotteryBean? = null
            val data = it.data
            if (data != null) {
                try {
                    lottery = GsonFactory.getGson()
                        .fromJson<UserLotteryBean>(data, UserLotteryParseType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Stops here if data is absent or unparsable, leaving isRequestingStatistics unchanged.
            if (lottery == null) return

            // The same data is parsed a second time; because the first parse produced a non-null
            // bean, the !! below expects this one to succeed as well.
            var userLottery: UserLotteryBean? = null
            if (data != null) {
                try {
                    userLottery = GsonFactory.getGson()
                        .fromJson<UserLotteryBean>(data, UserLotteryFallbackType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            activity.userLottery = userLottery!!
            // The rotation and upload are posted through MainThread2 rather than run inline in
            // this callback.
            MainThread2.runOnMain {
                applyLotteryKey(activity)
            }
        } else {
            PopTip.show(it.msg)
            activity.isRequestingStatistics = false
        }
    }

    companion object {
        private fun applyLotteryKey(activity: WheelActivity) {
            activity.dataBinding.wheelSurf.rotateTo(
                activity.userLottery.lottery_key.toInt()
            )
            UserDeviceInfo.asyncUploadLuckyAppInfo(activity)
        }
    }
}
