package com.game.mqmxjone.utils

import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.Oooo0
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.o0OOO0o
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooO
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
                    return@onResult
                }
                //登录成功逻辑
                //1.TOKEN 和 用户信息 的存储
                UserStore.setToken(userInfo.token_data?.token)
                UserStore.setUserInfo(userInfo)

                //2.根据 can_lottery 更新标识
                Oooo0.OooO0OO(userInfo.can_lottery == 0)

                o0OOO0o.OooOO0()

                loginSuccessCallback.invoke()

                OooO.OooO0O0(dialog)
            }
            DialogHelper.isPwdLoginShowing = false
        }
    }
}
