/*
 * Builds the non-cancelable sign-up dialog from dialog_login. It renders the agreement line with a
 * clickable span and keeps the agreement checkbox state in a Ref.BooleanRef that the click lambdas
 * share. It checks the input before handing off to RegisterSendCodeClick or RegisterLoginClick.
 * Taps on loginWx call WxUtils.wxLogin, and loginEye switches the password field between visible
 * and masked input.
 */
package com.game.mqmxjone.utils

import android.text.InputType
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import com.tiamosu.fly.base.dialog.IFlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.bytedance.sdk.commonsdk.biz.proguard.device2.ToastHelper
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getColor
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogLoginBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import kotlin.jvm.internal.Ref

class RegisterDialogCallback(
    private val owner: LifecycleOwner,
    private val function: () -> Unit
) : IFlyDialogCallback {
    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        dialog.isCancelable = false
        val binding = DataBindingUtil.bind<DialogLoginBinding>(contentView)
        binding?.run {
            // SpanUtils applies setForegroundColor and setClickSpan to the most recent append, so
            // only the bracketed titles are colored and clickable, not the leading text.
            SpanUtils.with(loginTvAgreement)
                .append("我已阅读并同意")
                .append("《用户协议》《隐私政策》")
                .setForegroundColor(R.color.color_009eff.getColor())
                .setClickSpan(AgreementSpan(owner))
                .create()
            // Whether the agreement box is checked
            val isSelect = Ref.BooleanRef()
            // It starts unchecked, so login is refused until loginIvSelect is tapped once; a
            // second tap clears it again.
            isSelect.element = false
            loginIvSelect.clickWithDelay {
                // Both lambdas capture the same Ref, so the login check reads the latest toggle;
                // the view's selected state only mirrors it for display.
                isSelect.element = !isSelect.element
                loginIvSelect.isSelected = isSelect.element
            }
            // This dialog's code button is assigned to DialogHelper.codeButton before its listener
            // is attached.
            DialogHelper.codeButton = loginBtCode
            loginBtCode.clickWithDelay {
                // An empty first field shows a toast and returns from the lambda only, so the
                // dialog stays open and no code request is made.
                if (loginEtInviteCode.text.isEmpty()) {
                    ToastHelper.showShortToast("请输入手机号码")
                    return@clickWithDelay
                }
                val mobile = loginEtInviteCode.text.toString().ifEmpty { "" }
                // Inside run, this is the binding, so RegisterSendCodeClick gets all the dialog's
                // views and is invoked directly with the code button.
                RegisterSendCodeClick(this).invoke(loginBtCode)
            }
            loginBtLogin.clickWithDelay {
                // The checks run in order and stop at the first failure, so only one toast shows.
                // For example, a 5-character password with the box unchecked reports the length
                // rule, not the agreement.
                if (loginEtInviteCode.text.isEmpty()) {
                    ToastHelper.showShortToast("请输入手机号码")
                    return@clickWithDelay
                }
                if (loginEtCode.text.isEmpty()) {
                    ToastHelper.showShortToast("请输入验证码")
                    return@clickWithDelay
                }
                if (loginEtPassword.text.isEmpty()) {
                    ToastHelper.showShortToast("请输入密码")
                    return@clickWithDelay
                }
                // The length counts characters, so 6 or more passes; "abcde" (5) is rejected.
                if (loginEtPassword.text.length < 6) {
                    ToastHelper.showShortToast("密码长度不能少于6位")
                    return@clickWithDelay
                }
                if (!isSelect.element) {
                    ToastHelper.showShortToast("请查看并同意用户协议")
                    return@clickWithDelay
                }
                val inviteCode =
                    loginEtInviteCode.text.toString().ifEmpty { "" }
                val code = loginEtCode.text.toString().ifEmpty { "" }
                val password = loginEtPassword.text.toString().ifEmpty { "" }
                // On success `function` runs, then the dialog closes.
                RegisterLoginClick(this, isSelect, owner, function, dialog).invoke(it)
            }
            loginWx.clickWithDelay {
                WxUtils.wxLogin()
            }
            loginEye.clickWithDelay {
                // The eye's selected state decides the mode: selected shows the password as
                // visible text, and unselected masks it again.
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

    override fun getLayoutId(): Int {
        return R.layout.dialog_login
    }

    override fun getStyleId(): Int {
        return com.czh.xrzhh.R.style.CommonDialogStyle
    }
}
