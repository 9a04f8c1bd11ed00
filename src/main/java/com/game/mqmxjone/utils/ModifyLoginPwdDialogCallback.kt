/*
 * Binds the modify-login-password dialog: it fills the phone field from the stored user and wires
 * the send-code button, the confirm button and the password visibility toggle. On confirm, the
 * phone, code and new password are checked. They are then packed with the MD5 of the password, the
 * package name and the device UUID into ModifyPwdBean. That bean is serialized to JSON,
 * AES-encrypted, wrapped in an AesBean, serialized again and sent through
 * DataRepository.modifyPassword. ModifyPwdCallback receives the response along with modifySuccess
 * and this dialog.
 */
package com.game.mqmxjone.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ext.getContext
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.md5.Md5Utils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceUuidFactory
import com.tiamosu.fly.base.dialog.IFlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.ModifyPwdBean
import com.game.mqmxjone.databinding.DialogModifypwdBinding
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * 修改登录密码弹框回调
 */
class ModifyLoginPwdDialogCallback(
    private val owner: LifecycleOwner,
    private val modifySuccess: () -> Unit
) : IFlyDialogCallback {

    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        val binding: DialogModifypwdBinding? = DataBindingUtil.bind(contentView)
        // With no data binding on the content view nothing is wired, so every button stays inert.
        if (binding == null) {
            return
        }

        // Kept in shared DialogHelper state so the code button is reachable outside this binding;
        // each new binding overwrites it.
        DialogHelper.codeButton = binding.loginBtCode

        //账号输入框
        binding.modifyEtPhone.isFocusable = UserStore.getUserInfo()?.username.isNullOrEmpty()
        // Prefills the stored username; the field is focusable only when that username is null or
        // empty, so a known user cannot edit it.
        binding.modifyEtPhone.setText(UserStore.getUserInfo()?.username)

        //验证码按钮
        binding.loginBtCode.clickWithDelay(onClick = ModifyPwdSendCodeListener(binding))
        //确定按钮
        binding.modifyBtPwd.clickWithDelay {
            val phone = binding.modifyEtPhone.text?.toString()
            // The hash is taken before validation; the empty check below looks at the raw text,
            // not this hash.
            val newPwd = Md5Utils.md5Encode(binding.modifyEtPwd.text?.toString())
            val code = binding.modifyEtCode.text?.toString()
            // Phone must be exactly 11 characters, and the code exactly 6; e.g. a 10-digit phone
            // shows the error and stops here.
            if (StringUtils.isEmpty(phone) || phone == null || phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@clickWithDelay
            }
            if (StringUtils.isEmpty(binding.modifyEtPwd.text?.toString())) {
                PopTip.show("请输入新密码")
                return@clickWithDelay
            }
            if (StringUtils.isEmpty(code) || code == null || code.length != 6) {
                PopTip.show("请输入正确的验证码")
                return@clickWithDelay
            }
            // The !! here and on the package name below throw if the context or app info is null.
            val deviceUuidFactory = DeviceUuidFactory(owner.getContext()!!)
            val param = ModifyPwdBean(
                phone,
                code,
                newPwd,
                AppUtils.getAppInfo()?.packageName!!,
                deviceUuidFactory.uuid.toString()
            )
            val key = "YOUR_AES_IV_HERE"
            // The JSON of param is encrypted with this key; the result becomes an AesBean whose
            // JSON is the request body.
            val postData = AesUtils.aesEncrypt(com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(param), key)
            val encrypted = AesBean(postData)
            val finalData = com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(encrypted)
            DataRepository.instance.modifyPassword(
                finalData,
                "516",
                binding.stringCallback(requestCallback = ModifyPwdCallback(modifySuccess, dialog)))
        }

        //显示隐藏密码
        binding.modifyEye.clickWithDelay {
            // Selected means the password is currently visible: a tap then masks it, otherwise
            // reveals it, and the flag flips afterwards.
            if (binding.modifyEye.isSelected) {
                binding.modifyEtPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.modifyEtPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            binding.modifyEye.isSelected = !binding.modifyEye.isSelected
            // Changing the transformation method can reset the cursor, so it is placed after the
            // last character.
            val pos: Int = binding.modifyEtPwd.length()
            //光标移到末尾
            binding.modifyEtPwd.setSelection(pos)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_modifypwd
    }

    override fun getStyleId(): Int = com.czh.xrzhh.R.style.CommonDialogStyle
}
