package com.game.mqmxjone.utils

import android.text.InputType
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooOO0
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooO0o0
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.Oooo000
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogLoginBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import kotlin.jvm.internal.Ref

/**
 * Registration dialog body. `function` runs only from the UserHelper.register callback, never on
 * validation failure.
 */
class RegisterDialogCallback(
    private val owner: LifecycleOwner,
    private val function: () -> Unit
) : OooOO0 {
    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back press and outside taps can't close it. In this class only the register callback
        // dismisses it.
        dialog.isCancelable = false
        val binding = DataBindingUtil.bind<DialogLoginBinding>(contentView)
        binding?.run {
            SpanUtils.Ooooo0o(loginTvAgreement)
                .OooO00o("我已阅读并同意")
                .OooO00o("《用户协议》《隐私政策》")
                .Oooo00O(Oooo000.OooO0OO(R.color.color_009eff))
                .OooOoO0(AgreementSpan(owner))
                .OooOOOo()
            // Whether the agreement box is checked
            val isSelect = Ref.BooleanRef()
            // Starts unchecked, so the register button refuses until the agreement icon is tapped.
            // BooleanRef lets both click lambdas share one flag.
            isSelect.element = false
            // Each tap flips the flag and the icon's selected state together, keeping them in
            // step.
            loginIvSelect.OooO0o0 {
                isSelect.element = !isSelect.element
                loginIvSelect.isSelected = isSelect.element
            }
            DialogHelper.setCodeButton(loginBtCode)
            loginBtCode.OooO0o0 {
                if (loginEtInviteCode.text.isEmpty()) {
                    toast("请输入手机号码")
                    return@OooO0o0
                }
                val mobile = loginEtInviteCode.text.toString().ifEmpty { "" }
                DialogHelper.getCode(mobile, loginBtCode)
            }
            // Checks run in order and stop at the first failure, so only one toast shows per tap.
            loginBtLogin.OooO0o0 {
                if (loginEtInviteCode.text.isEmpty()) {
                    toast("请输入手机号码")
                    return@OooO0o0
                }
                if (loginEtCode.text.isEmpty()) {
                    toast("请输入验证码")
                    return@OooO0o0
                }
                if (loginEtPassword.text.isEmpty()) {
                    toast("请输入密码")
                    return@OooO0o0
                }
                // A 6-character password passes and a 5-character one fails.
                if (loginEtPassword.text.length < 6) {
                    toast("密码长度不能少于6位")
                    return@OooO0o0
                }
                if (!isSelect.element) {
                    toast("请查看并同意用户协议")
                    return@OooO0o0
                }
                val inviteCode =
                    loginEtInviteCode.text.toString().ifEmpty { "" }
                val code = loginEtCode.text.toString().ifEmpty { "" }
                val password = loginEtPassword.text.toString().ifEmpty { "" }
                UserHelper.register(
                    owner,
                    inviteCode,
                    code,
                    password
                ) {
                    // `function` runs before dismiss, while the dialog is still showing.
                    function.invoke()
                    dialog.dismiss()
                }
            }
            loginWx.OooO0o0 {
                WxUtils.wxLogin()
            }
            loginEye.OooO0o0 {
                // The eye's selected state decides the mode: selected shows the text, unselected
                // masks it.
                loginEye.isSelected = !loginEye.isSelected
                if (loginEye.isSelected) {
                    // 设置为显示密码
                    loginEtPassword.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    // 设置为隐藏密码
                    loginEtPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
            }
        }
    }

    override fun OooO0Oo(): Int {
        return R.layout.dialog_login
    }

    override fun OooO0o0(): Int {
        return com.czh.xrzhh.R.style.CommonDialogStyle
    }
}
