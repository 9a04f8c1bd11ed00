/*
 * Handles the ban response for the wheel screen. Only a successful result with code 200 marks the
 * device as blacklisted, sets the view model's banUser flag to true and shows the risk notice; any
 * other response changes nothing.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.kongzue.dialogx.dialogs.PopTip

internal class BanWheelUserCallback(private val activity: WheelActivity) :
    (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (!it.isSuccess || it.code != 200) return
        PrivacySettings.setBlackListed(true)
        activity.wheelViewModel.banUser.setValue(true)
        PopTip.show("检测到您设备存在风险，请退出重试")
    }
}
