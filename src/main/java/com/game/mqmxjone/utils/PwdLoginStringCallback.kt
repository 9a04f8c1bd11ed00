/*
 * Handles the password-login response: it always shows the server message. On success it parses
 * data into UserInfo with Gson, stores the token and user info, sets the blacklist flag from
 * can_lottery, marks registration, runs the success callback and closes the dialog.
 */
package com.game.mqmxjone.utils

import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.EventTracker
import com.google.gson.reflect.TypeToken
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks
import com.game.mqmxjone.info.UserInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.integration.gson.GsonFactory

class PwdLoginStringCallback(
    private val loginSuccessCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (RequestCallbacks) -> Unit {
    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.onResult {
            PopTip.show(it.msg)
            if (it.isSuccess) {
                val data = it.data
                // Null data or a Gson exception both give null; the exception is printed, not
                // rethrown.
                val userInfo: UserInfo? = if (data != null) {
                    try {
                        GsonFactory.getGson().fromJson<UserInfo>(
                            data, object : TypeToken<UserInfo>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (userInfo == null) {
                    // This early return also skips resetting pwdLoginShowing at the end.
                    return@onResult
                }
                //登录成功逻辑
                //1.TOKEN 和 用户信息 的存储
                UserStore.setToken(userInfo.token_data?.token)
                UserStore.setUserInfo(userInfo)

                //2.根据 can_lottery 更新标识
                PrivacySettings.setBlackListed(userInfo.can_lottery == 0)

                EventTracker.markCodeRegistered()

                loginSuccessCallback.invoke()

                FlyDialogHelper.safeCloseDialog(dialog)
            }
            // Also runs for failed responses, leaving the flag false either way.
            DialogHelper.pwdLoginShowing = false
        }
    }
}
