/*
 * Runs a registration form that takes a phone number, a password entered twice and a privacy
 * consent, and opens CodeActivity with the phone and password once the form is valid. The layout
 * is bound to RegisterViewModel, whose showDel flag follows whether the phone field has text.
 * Click handlers toggle password visibility and the consent state. That state lives in
 * privacyAgreed and is read only when submitRegistration validates the form, which stops at the
 * first failing check and shows a tip.
 */
package com.game.mqmxjone.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.tornebex.common.ext.lazyViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.FragmentRegisterBinding
import com.game.mqmxjone.ui.activity.CodeActivity
import com.game.mqmxjone.ui.base.BaseFragment
import com.game.mqmxjone.ui.viewmodel.RegisterViewModel
import com.game.mqmxjone.utils.DialogHelper
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.dataBindingDelegate
import com.tiamosu.databinding.page.DataBindingConfig

class RegisterFragment : BaseFragment() {

    // 避免按钮被重复点击造成多次提交。
    private var isSubmitting = false

    // 保存隐私政策是否勾选
    private var privacyAgreed = false


    // 创建 ViewModel，并把通用 ViewModel 的状态事件分发给页面
    private val viewModel: RegisterViewModel by lazyViewModel()

    // 视图销毁时不做额外处理
    // The binding lets go of the view model, which may outlive it, when it is destroyed.
    private val dataBinding: FragmentRegisterBinding by dataBindingDelegate { it.setViewModel(null) }


    /**
     * The binding delegate inflates the register layout named here.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_register)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Attaching the view model lets layout expressions read fields such as showDel. The
        // delegate clears it again when the binding is destroyed.
        dataBinding.setViewModel(viewModel)
    }

    override fun initEvent() {
        super.initEvent()

        //输入手机号码时监听文本变化
        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, including the clear from ivDel, so the delete icon hides as
            // soon as the field becomes empty and shows again on the first typed character.
            override fun afterTextChanged(s: Editable?) {
                //根据输入内容动态更新删除按钮的显示状态
                if (dataBinding.etPhone.text.toString().isEmpty()) {
                    viewModel.showDel.set(false)
                } else {
                    viewModel.showDel.set(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        //点击删除按钮时清空输入的内容
        dataBinding.ivDel.clickWithDelay {
            //清空输入内容
            dataBinding.etPhone.setText("")
        }

        //点击切换密码明文/密文显示
        dataBinding.ivEye.clickWithDelay {
            //未选中时切换为明文密码 选中时切换为密文密码
            if (!dataBinding.ivEye.isSelected) {
                //将密码设置为明文
                dataBinding.etPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                //将密码设置为密文
                dataBinding.etPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            //switch密码显示按钮的显示状态
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            //设置密码输入内容的光标移动到密码结尾位置
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }

        //点击切换密码明文/密文显示
        dataBinding.ivEyeAgain.clickWithDelay {
            //未选中时切换为明文密码 选中时切换为密文密码
            if (!dataBinding.ivEyeAgain.isSelected) {
                //将密码设置为明文
                dataBinding.etPwdAgain.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                //将密码设置为密文
                dataBinding.etPwdAgain.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            //switch密码显示按钮的显示状态
            dataBinding.ivEyeAgain.isSelected = !dataBinding.ivEyeAgain.isSelected
            //设置密码输入内容的光标移动到密码结尾位置
            dataBinding.etPwdAgain.setSelection(dataBinding.etPwdAgain.length())
        }

        //注册页 勾选隐私协议
        dataBinding.ivPrivacy.clickWithDelay {
            // The icon and the whole row flip the same flag, so a tap on either one toggles
            // consent and the icon's selected state always matches privacyAgreed.
            privacyAgreed = !privacyAgreed
            dataBinding.ivPrivacy.isSelected = privacyAgreed
        }

        //点击隐私协议所在行 勾选隐私协议
        dataBinding.llPrivacy.clickWithDelay {
            privacyAgreed = !privacyAgreed
            dataBinding.ivPrivacy.isSelected = privacyAgreed
        }

        //点击弹出隐私协议弹窗
        dataBinding.tvPrivacy.clickWithDelay {
            // Shows the policy with denyVisible and agreeVisible false and the dialog cancelable.
            // Consent is still given through the two handlers above, which are the only code here
            // that writes privacyAgreed.
            DialogHelper.showPrivacy(this, denyVisible = false, agreeVisible = false, isCancelable = true)
        }

        //点击获取验证码按钮
        dataBinding.getCode.clickWithDelay {
            // The tap goes straight to local validation; this fragment itself sends no request.
            submitRegistration()
        }
    }

    /**
     * Nothing is loaded when the screen opens.
     */
    override fun initData() {

    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, a valid phone, two
     * different passwords and an unticked box shows the consent tip, not the mismatch tip, because
     * consent is checked before the passwords are compared.
     */
    private fun submitRegistration() {
        // The phone test counts characters only: a 10-character entry is rejected, while any
        // 11-character entry passes this step.
        val phone = dataBinding.etPhone.text.toString()
        val password = dataBinding.etPwd.text.toString()
        val confirmPassword = dataBinding.etPwdAgain.text.toString()

        // 验证手机号
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }

        // 验证密码是否为空
        if (StringUtils.isEmpty(password)) {
            PopTip.show("请输入密码")
            return
        }

        // 验证确认密码是否为空
        if (StringUtils.isEmpty(confirmPassword)) {
            PopTip.show("请再次输入密码")
            return
        }

        if (!privacyAgreed) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }

        // 验证两次输入的密码是否一致
        if (!TextUtils.equals(password, confirmPassword)) {
            // TextUtils.equals compares contents, so the same text typed in both fields passes
            // even though the two strings are distinct objects.
            PopTip.show("两次输入密码不一致")
            return
        }

        openCodeActivity(phone, password)
    }

    /**
     * A call that finds isSubmitting set returns without starting anything. The flag is set before
     * the launch and reset right after startActivity returns.
     */
    fun openCodeActivity(phone: String, pwd: String) {
        if (isSubmitting) {
            return
        }
        isSubmitting = true
        val intent = Intent(context, CodeActivity::class.java)
        // The extras travel under the keys flag, phone and pwd, with flag set to 1 by this screen.
        // Any reader of this intent must use the same keys.
        intent.putExtra("flag", 1)
        intent.putExtra("phone", phone)
        intent.putExtra("pwd", pwd)
        startActivity(intent)
        isSubmitting = false

    }




}
