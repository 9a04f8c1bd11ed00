package com.game.mqmxjone.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.o00000.o000Oo0
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.md5.Md5Utils
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.Oooo0
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.o0OOO0o
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceUuidFactory
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.hooks.o0ooOOo
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooO0O0
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooO0o0
import com.bytedance.sdk.commonsdk.biz.proguard.o0OOO0o.OooO00o
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.PwdLoginBean
import com.game.mqmxjone.databinding.FragmentLoginBinding
import com.game.mqmxjone.info.GameInfo
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.ui.activity.CodeActivity
import com.game.mqmxjone.ui.activity.FullGameActivity
import com.game.mqmxjone.ui.activity.HomeActivity
import com.game.mqmxjone.ui.base.BaseFragment
import com.game.mqmxjone.ui.viewmodel.LoginViewModel
import com.game.mqmxjone.utils.DialogHelper
import com.game.mqmxjone.utils.UserDeviceInfo
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.ViewModelProviderFactory
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 登录页 Fragment
 */
class LoginFragment : BaseFragment() {
    private val dataBinding: FragmentLoginBinding by OooO0oO {}

    // 创建 ViewModel，并把其加载状态分发给页面
    private val viewModel: LoginViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        val arguments = arrayOf<Any>()
        val model: ViewModel =
            OooO0O0(owner, LoginViewModel::class.java, ViewModelProviderFactory(*arguments))
        if (model is CommonViewModel && owner is o0ooOOo) {
            model.OooO00o().observe(owner as LifecycleOwner, Observer<Any?> { state ->
                val loadingView = owner as o0ooOOo
                when (val loadState = state as OooO00o?) {
                    is OooO00o.OooO0o -> loadingView.OooOOo0(loadState.OooO0Oo())
                    is OooO00o.OooO0OO -> loadingView.OooO0Oo(loadState.OooO0Oo())
                    is OooO00o.OooO0O0 -> loadingView.Oooo000()
                    is OooO00o.OooOO0O -> loadingView.OooOoo0()
                    is OooO00o.OooOOO0 -> loadingView.OoooO()
                    is OooO00o.OooO -> loadingView.OooOo00()
                    is OooO00o.OooOO0 -> loadingView.OooOo0()
                    else -> {}
                }
            })
        }
        model as LoginViewModel
    }

    // 防止重复跳转
    private var hasJumped = false
    private var privacyAgreed = false

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.fragment_login)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        dataBinding.setModel(viewModel)
    }

    override fun initEvent() {
        super.initEvent()
        // 验证码登录
        dataBinding.tvCode.OooO0o0 {
            val phone = dataBinding.etPhone.text.toString()
            if (!o000Oo0.OooO0oO(phone) && phone.length == 11) {
                if (!privacyAgreed) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@OooO0o0
                }
                val intent = Intent(this.appActivity, CodeActivity::class.java).apply {
                    putExtra("flag", 0)
                    putExtra("phone", phone)
                }
                startActivity(intent)
                return@OooO0o0
            }
            PopTip.show("请输入正确的手机号")
        }
        dataBinding.tvPwd.OooO0o0 {
            val phone = dataBinding.etPhone.text.toString()
            if (!o000Oo0.OooO0oO(phone) && phone.length == 11) {
                if (!privacyAgreed) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@OooO0o0
                }
                val intent = Intent(this.appActivity, CodeActivity::class.java).apply {
                    putExtra("flag", 2)
                    putExtra("phone", phone)
                }
                startActivity(intent)
                return@OooO0o0
            }
            PopTip.show("请输入正确的手机号")
        }
        // 手机号输入监听，控制删除按钮显示
        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.showDel.set(dataBinding.etPhone.text.toString().isNotEmpty())
            }
        })
        // 清除手机号
        dataBinding.ivDel.OooO0o0 { dataBinding.etPhone.setText("") }
        // 密码可见切换
        dataBinding.ivEye.OooO0o0 {
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }
        // 勾选协议
        dataBinding.ivPrivacy.OooO0o0 {
            privacyAgreed = !privacyAgreed
            dataBinding.ivPrivacy.isSelected = privacyAgreed
        }
        dataBinding.llPrivacy.OooO0o0 {
            privacyAgreed = !privacyAgreed
            dataBinding.ivPrivacy.isSelected = privacyAgreed
        }
        // 阅读协议
        dataBinding.tvPrivacy.OooO0o0 {
            DialogHelper.showPrivacy(this, null, null, false, false, true)
        }
        // 登录按钮
        dataBinding.btnLogin.OooO0o0 { startLogin() }
    }

    // 登录成功后跳转主页面
    private fun goToMain() {
        if (hasJumped) {
            return
        }
        hasJumped = true
        val gameInfo: GameInfo? = appViewModel.gameInfo.value
        startActivity(
            if (gameInfo != null && gameInfo.is_full_game == 1) Intent(appActivity, FullGameActivity::class.java)
            else Intent(appActivity, HomeActivity::class.java)
        )
        appActivity.finish()
    }

    // 账号密码登录
    private fun startLogin() {
        val phone = dataBinding.etPhone.text.toString()
        val pwd = dataBinding.etPwd.text.toString()
        if (!o000Oo0.OooO0oO(phone) && phone.length == 11) {
            if (o000Oo0.OooO0oO(pwd)) {
                PopTip.show("请输入密码")
                return
            }
            if (!privacyAgreed) {
                PopTip.show("请先勾选用户协议和隐私政策")
                return
            }
            val deviceUuidFactory = DeviceUuidFactory(context)
            val md5Pwd = Md5Utils.md5Encode(pwd)
            val uuid = deviceUuidFactory.uuid.toString()
            val version = com.blankj.utilcode.util.OooO0O0.OooO0oo()?.OooO0Oo()!!
            val loginJs = com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(
                PwdLoginBean(phone, md5Pwd, uuid, version)
            )
            val encrypted = AesUtils.aesEncrypt(loginJs, "AES_IV_PLACEHOLD")
            val aes = com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(AesBean(encrypted))
            DataRepository.instance.pwdLogin(aes, "516", stringCallback {
                onResult { response ->
                    PopTip.show(response.msg)
                    if (response.isSuccess) {
                        val data = response.data
                        val userInfo: UserInfo? = if (data != null) {
                            try {
                                val type = object : TypeToken<UserInfo>() {}.type
                                GsonFactory.getGson().fromJson<UserInfo>(data, type)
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
                        UserStore.setToken(userInfo.token_data?.token)
                        UserStore.setUserInfo(userInfo)
                        Oooo0.OooO0OO(userInfo.can_lottery == 0)
                        o0OOO0o.OooOO0()
                        UserDeviceInfo.uploadDeviceInfo(context, 1)
                        goToMain()
                    }
                }
            })
            return
        }
        PopTip.show("请输入正确的手机号")
    }

    override fun createObserver() {}
}
