package com.game.mqmxjone.utils

import android.view.View
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.OooOO0
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.o00000.o000Oo0
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.CodeBean
import com.game.mqmxjone.databinding.DialogModifypwdBinding
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip

class ModifyPwdSendCodeListener(private val binding: DialogModifypwdBinding) : (View) -> Unit {

    override fun invoke(it: View) {
        val phone = binding.phoneEditText.text?.toString()
        if (o000Oo0.OooO0oO(phone) || phone.isNullOrEmpty() || phone.length!=11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        val bean = CodeBean(phone, "resetpwd")
        val addPhoneText = AesUtils.aesEncrypt(JsonUtils.toJSONString(bean),"AES_IV_PLACEHOLD")
        val addPhoneBody = JsonUtils.toJSONString(AesBean(addPhoneText))
        DataRepository.instance.verifyCode(addPhoneBody,"516", binding.stringCallback {
            onResult {
                OooOO0.OooOOO0("wfx",bean,it)
            }
        })

        binding.sendCodeButton.isEnabled = false
        DialogHelper.handler.post(DialogHelper.countdownRunnable)
    }
}
