/*
 * Handles the login response. The server message is always shown. On success, the data is parsed
 * into UserInfo and its token and the user info are stored. The registration event is then marked
 * and both DialogHelper showing flags are cleared. Finally the caller is notified and the dialog
 * is closed.
 */
package com.game.mqmxjone.utils

import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.EventTracker
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.game.mqmxjone.info.UserInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.integration.gson.GsonFactory

class RegisterLoginResultCallback(
    private val loginSuccessCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        PopTip.show(response.msg)
        if (response.isSuccess) {
            val data = response.data
            // Parse the user info; a malformed payload yields null
            val info: UserInfo? = if (data != null) {
                try {
                    GsonFactory.getGson().fromJson<UserInfo>(data, UserInfoTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // Missing or unparseable data returns early, leaving the dialog open and the flags
            // unchanged.
            if (info == null) {
                return
            }

            val userDataBean = info.token_data
            UserStore.setToken(userDataBean?.token)
            UserStore.setUserInfo(info)
            EventTracker.markCodeRegistered()

            DialogHelper.registerShowing = false
            DialogHelper.pwdLoginShowing = false

            loginSuccessCallback()
            FlyDialogHelper.safeCloseDialog(dialog)

            // Passing null removes every pending callback and message on the shared handler,
            // including any countdown that RegisterSendCodeClick posted.
            DialogHelper.handler.removeCallbacksAndMessages(null)
        }
    }
}
