/*
 * Requests a verification code once the phone number is exactly 11 characters. A CodeBean of type
 * "mobilelogin" is serialized, AES-encrypted, wrapped in an AesBean and sent through
 * DataRepository.verifyCode, whose result is only logged. The code button is then disabled and the
 * shared countdown is posted on DialogHelper's handler.
 */
package com.game.mqmxjone.utils

import android.view.View
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.CodeBean
import com.game.mqmxjone.databinding.DialogLoginBinding
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip

class RegisterSendCodeClick(
    private val thisApply: DialogLoginBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val phone = thisApply.loginEtInviteCode.text?.toString()
        // The explicit null check also lets Kotlin treat phone as non-null when it is passed to
        // CodeBean.
        if (StringUtils.isEmpty(phone) || phone == null || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }

        val code = CodeBean(phone, "mobilelogin")
        val aesData = AesUtils.aesEncrypt(JsonUtils.toJSONString(code), "AES_KEY_16_BYTES")
        val data = JsonUtils.toJSONString(AesBean(aesData))
        DataRepository.instance.verifyCode(
            data, "516", thisApply.stringCallback(
                requestCallback = RegisterCodeRequestBlock(code)
            )
        )

        // This runs right after sending, without waiting for the response.
        thisApply.loginBtCode.isEnabled = false
        DialogHelper.handler.post(DialogHelper.countdownRunnable)
    }
}
