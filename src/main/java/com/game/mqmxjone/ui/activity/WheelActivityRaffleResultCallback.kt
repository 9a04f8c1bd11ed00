/*
 * Handles a raffle response. When the call succeeds with the expected message, it parses the
 * payload into a UserLotteryBean, stores it on the activity, and then, on the main thread, opens
 * the video page, shows a no-ad dialog or grants the reward directly. Any other response shows its
 * message as a pop tip. userLottery must be set before onRaffleReady runs, because that method
 * reads it.
 */
package com.game.mqmxjone.ui.activity

import android.text.TextUtils
import android.view.View
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory
import java.lang.reflect.Type

internal class WheelActivityRaffleResultCallback(
    private val activity: WheelActivity,
    private val isNotGroMoreAd: Boolean
) : (ResultResponse) -> Unit {

    override fun invoke(result: ResultResponse) {
        // The call must succeed and the message must equal this exact text; a successful response
        // with any other message goes to the pop tip branch.
        if (result.isSuccess && TextUtils.equals(result.msg, "点击成功")) {
            // First parse only checks that the payload is a valid lottery.
            val data = result.data
            var lottery: Any? = null
            val checkedLottery: Any?
            if (data != null) {
                // A parse failure is printed and treated as null, so the handler returns without
                // storing anything or updating the UI.
                checkedLottery = try {
                    val type: Type = UserLotteryBeanTypeToken().type
                    GsonFactory.getGson().fromJson<Any>(data, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                checkedLottery = null
            }
            if (checkedLottery == null) {
                return
            }
            if (data != null) {
                try {
                    // The payload is parsed again with the second token, and this second result is
                    // the one stored on the activity.
                    val type: Type = UserLotteryBeanTypeToken2().type
                    lottery = GsonFactory.getGson().fromJson<Any>(data, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            activity.userLottery = lottery!! as UserLotteryBean
            // The dialog and page navigation below run on the main thread through this post.
            MainThread2.runOnMain { onRaffleReady(isNotGroMoreAd, activity) }
        } else {
            PopTip.show(result.msg)
        }
    }

    private fun onRaffleReady(isNotGroMoreAd: Boolean, activity: WheelActivity) {
        if (isNotGroMoreAd) {
            // A non-empty ad_network_platform_name opens the video page; an empty one shows a
            // dialog that can't be cancelled, and its OK button grants the reward.
            if (activity.userLottery.ad_network_platform_name.length > 0) {
                activity.openVideoPage()
            } else {
                MessageDialog.show(
                    activity.getString(R.string.sweet_hint),
                    activity.getString(R.string.notAd_hint),
                    activity.getString(R.string.know)
                ).setOkButtonClickListener { dialog, view ->
                    onNoAdConfirmed(activity, isNotGroMoreAd, dialog, view)
                }.setCancelable(false)
            }
        } else {
            // When the flag is false, the reward runs directly without checking the platform name.
            activity.rewarded(isNotGroMoreAd, false)
        }
    }

    private fun onNoAdConfirmed(
        activity: WheelActivity,
        isNotGroMoreAd: Boolean,
        dialog: MessageDialog,
        view: View
    ): Boolean {
        activity.rewarded(isNotGroMoreAd, false)
        return false
    }
}
