/*
 * Handles a ResultResponse for FullGameActivity: on success it clears UserStore's user and
 * relaunches navigation in a fresh task, and the response message is shown as a tip either way.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.kongzue.dialogx.dialogs.PopTip

internal class DestroyUserResultHandler(private val activity: FullGameActivity) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        if (result.isSuccess) {
            UserStore.clearUser()
            // A missing or empty wx_appid or wx_secert in the game info selects MainActivity, and
            // WxLoginActivity opens only when both are present.
            val intent = if (activity.sharedViewModel.gameInfo.value?.wx_appid.isNullOrEmpty() || activity.sharedViewModel.gameInfo.value?.wx_secert.isNullOrEmpty()) {
                Intent(activity, MainActivity::class.java)
            } else {
                Intent(activity, WxLoginActivity::class.java)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
        PopTip.show(result.msg)
    }
}
