/*
 * Handles the ban response. It acts only when the response reports success and its code is 200; it
 * then marks the device blacklisted in PrivacySettings and shows a risk tip.
 */
package com.game.mqmxjone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.kongzue.dialogx.dialogs.PopTip

internal object BanUserResultHandler : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess && it.code == 200) {
            PrivacySettings.setBlackListed(true)
            PopTip.show("检测到您设备存在风险，请退出重试")
        }
    }
}
