/*
 * Click handler for the send-code button of the modify-password dialog: it checks the phone field,
 * sends an encrypted verification-code request and starts DialogHelper's shared countdown.
 */
package com.game.mqmxjone.utils

import android.view.View
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.CodeBean
import com.game.mqmxjone.databinding.DialogModifypwdBinding
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip

class ModifyPwdSendCodeListener(private val binding: DialogModifypwdBinding) : (View) -> Unit {

    override fun invoke(it: View) {
        val phone = binding.modifyEtPhone.text?.toString()
        // Only a non-empty 11-character value passes; anything else shows a tip and sends nothing.
        if (StringUtils.isEmpty(phone) || phone.isNullOrEmpty() || phone.length!=11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        val bean = CodeBean(phone, "resetpwd")
        // The CodeBean is turned into JSON, encrypted, and wrapped again as JSON in AesBean to
        // form the request body.
        val addPhoneText = AesUtils.aesEncrypt(JsonUtils.toJSONString(bean),"AES_IV_PLACEHOLD")
        val addPhoneBody = JsonUtils.toJSONString(AesBean(addPhoneText))
        // The result is only logged; the countdown below starts without waiting for it.
        DataRepository.instance.verifyCode(addPhoneBody,"516", binding.stringCallback {
            onResult {
                LogUtils.iTag("wfx",bean,it)
            }
        })

        // Re-enabling happens in the countdown only through DialogHelper.codeButton, not through
        // this binding.
        binding.loginBtCode.isEnabled = false
        DialogHelper.handler.post(DialogHelper.countdownRunnable)
    }
}
