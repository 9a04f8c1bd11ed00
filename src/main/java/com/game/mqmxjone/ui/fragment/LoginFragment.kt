/*
 * Runs the phone-number login screen: it checks the typed phone number and the agreement checkbox,
 * then either opens CodeActivity with a flag or sends a password login itself. The password path
 * MD5-hashes the password, packs phone, hash, device UUID and package name into JSON, encrypts
 * that and wraps the result in a second JSON object before calling DataRepository. On a successful
 * reply it parses UserInfo, stores token and user, sets the privacy and tracking flags, uploads
 * device info and moves on through goToMain. privacyAgreed is the state shared by the checkbox
 * handlers and all three actions.
 */
package com.game.mqmxjone.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.md5.Md5Utils
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.EventTracker
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceUuidFactory
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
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
import com.tiamosu.databinding.delegate.dataBindingDelegate
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 登录页 Fragment
 */
class LoginFragment : BaseFragment() {
    // The binding lets go of the view model, which may outlive it, when it is destroyed.
    private val dataBinding: FragmentLoginBinding by dataBindingDelegate { it.setViewModel(null) }

    // 创建 ViewModel，并把其加载状态分发给页面
    private val viewModel: LoginViewModel by lazyViewModel()

    // 防止重复跳转
    private var hasJumped = false
    /**
     * Starts false for each new fragment and is flipped only by the two checkbox handlers, so the
     * user must tick it again after the fragment is recreated.
     */
    private var privacyAgreed = false

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.fragment_login)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The layout's bindings can read the view model only after this call, and the delegate
        // above clears it again on destroy.
        dataBinding.setViewModel(viewModel)
    }

    override fun initEvent() {
        super.initEvent()
        // 验证码登录
        dataBinding.tvCode.clickWithDelay {
            val phone = dataBinding.etPhone.text.toString()
            // A number counts as valid only by length, exactly 11 characters, with no check that
            // they are digits; "1380013800" (10 characters) falls through to the error at the end.
            // The phone is checked before the agreement, so a bad number shows the phone message
            // even when the box is unticked.
            if (!StringUtils.isEmpty(phone) && phone.length == 11) {
                if (!privacyAgreed) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@clickWithDelay
                }
                val intent = Intent(context, CodeActivity::class.java).apply {
                    // The SMS-code button and the tvPwd button open the same screen and differ
                    // only in this flag, 0 here and 2 below.
                    putExtra("flag", 0)
                    putExtra("phone", phone)
                }
                startActivity(intent)
                return@clickWithDelay
            }
            PopTip.show("请输入正确的手机号")
        }
        dataBinding.tvPwd.clickWithDelay {
            val phone = dataBinding.etPhone.text.toString()
            if (!StringUtils.isEmpty(phone) && phone.length == 11) {
                if (!privacyAgreed) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@clickWithDelay
                }
                val intent = Intent(context, CodeActivity::class.java).apply {
                    putExtra("flag", 2)
                    putExtra("phone", phone)
                }
                startActivity(intent)
                return@clickWithDelay
            }
            PopTip.show("请输入正确的手机号")
        }
        // 手机号输入监听，控制删除按钮显示
        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // showDel is true as soon as the field holds at least one character and false once
                // it is cleared, including by ivDel.
                viewModel.showDel.set(dataBinding.etPhone.text.toString().isNotEmpty())
            }
        })
        // 清除手机号
        dataBinding.ivDel.clickWithDelay { dataBinding.etPhone.setText("") }
        // 密码可见切换
        dataBinding.ivEye.clickWithDelay {
            // The eye's selected state records whether the password is currently shown: unselected
            // means it is hidden now, so this click reveals it.
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Keeps the cursor at the end of the password after the display mode changes.
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }
        // 勾选协议
        dataBinding.ivPrivacy.clickWithDelay {
            // The icon and the row toggle the same flag, and the icon's selected state is kept
            // equal to it so the checkmark shows the real value.
            privacyAgreed = !privacyAgreed
            dataBinding.ivPrivacy.isSelected = privacyAgreed
        }
        dataBinding.llPrivacy.clickWithDelay {
            privacyAgreed = !privacyAgreed
            dataBinding.ivPrivacy.isSelected = privacyAgreed
        }
        // 阅读协议
        dataBinding.tvPrivacy.clickWithDelay {
            // Opens the agreement text with no agree or deny button, so reading it never changes
            // privacyAgreed.
            DialogHelper.showPrivacy(this, denyVisible = false, agreeVisible = false, isCancelable = true)
        }
        // 登录按钮
        dataBinding.btnLogin.clickWithDelay { startLogin() }
    }

    // 登录成功后跳转主页面
    private fun goToMain() {
        // Once set, hasJumped is never reset, so a repeated success callback starts the next
        // screen only once.
        if (hasJumped) {
            return
        }
        hasJumped = true
        // FullGameActivity is chosen only when game info exists and is_full_game is 1; null info
        // or any other value leads to HomeActivity.
        val gameInfo: GameInfo? = sharedViewModel.gameInfo.value
        startActivity(
            if (gameInfo != null && gameInfo.is_full_game == 1) Intent(context, FullGameActivity::class.java)
            else Intent(context, HomeActivity::class.java)
        )
        // Finishes the activity returned by context, so the login screen is left behind.
        context.finish()
    }

    // 账号密码登录
    private fun startLogin() {
        val phone = dataBinding.etPhone.text.toString()
        val pwd = dataBinding.etPwd.text.toString()
        // Checks run in order: phone length, then an empty password, then the agreement, and the
        // first failure shows its own message.
        if (!StringUtils.isEmpty(phone) && phone.length == 11) {
            if (StringUtils.isEmpty(pwd)) {
                PopTip.show("请输入密码")
                return
            }
            if (!privacyAgreed) {
                PopTip.show("请先勾选用户协议和隐私政策")
                return
            }
            val deviceUuidFactory = DeviceUuidFactory(context)
            // Only the MD5 hash of the password goes into the request, and the whole bean is
            // encrypted before it is wrapped in AesBean.
            val md5Pwd = Md5Utils.md5Encode(pwd)
            val uuid = deviceUuidFactory.uuid.toString()
            val version = AppUtils.getAppInfo()?.packageName!!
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
                        // Null data or a Gson parse error both give null, and the callback then
                        // stops after the message, without storing anything or leaving the screen.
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
                        // Token and user are stored before goToMain runs, so they are already
                        // saved when the next activity starts.
                        UserStore.setToken(userInfo.token_data?.token)
                        UserStore.setUserInfo(userInfo)
                        // A can_lottery of 0 marks the user as blacklisted; any other value clears
                        // the mark.
                        PrivacySettings.setBlackListed(userInfo.can_lottery == 0)
                        EventTracker.markCodeRegistered()
                        UserDeviceInfo.uploadDeviceInfo(context, 1)
                        goToMain()
                    }
                }
            })
            // Returning here means the phone error below is shown only when the length check
            // fails.
            return
        }
        PopTip.show("请输入正确的手机号")
    }

    /**
     * No LiveData observers are needed, because the login result is handled in the request
     * callback.
     */
    override fun createObserver() {}
}
