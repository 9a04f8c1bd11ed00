/*
 * Runs the SMS-code step of three flows chosen by the flag extra: code login, registration with a
 * password, and password reset. readArguments loads the flow type, phone and password, and labels
 * the screen. initView then requests a code and starts a 60-second resend countdown. Every request
 * body is turned into JSON, AES-encrypted with key, wrapped in AesBean and turned into JSON again
 * before it goes to DataRepository. A successful login or register reply is decoded into UserInfo
 * and stored in UserStore, then goToNextPage replaces the task; the reset flow instead hands phone
 * and code to ForgetPwdActivity.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.timer.CountDownTimer2
import com.bytedance.sdk.commonsdk.biz.proguard.countdown.CountDownListener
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
import com.game.mqmxjone.bean.CodeBean
import com.game.mqmxjone.bean.LoginBean
import com.game.mqmxjone.bean.VerificationLoginBean
import com.game.mqmxjone.databinding.ActivityCodeBinding
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.utils.UserDeviceInfo
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

// Parameter handed to the AES encryption of every request body
private const val key = "YOUR_AES_IV_HERE"

class CodeActivity : BaseActivity() {

    /**
     * Selects the flow: 0 is code login, 1 is registration, 2 is password reset; any other value
     * matches no branch in readArguments, getCode or the button handler.
     */
    private var loginType: Int = 0
    private var phone = ""
    /**
     * Read only by the registration branch, which sends its MD5 hash rather than the text itself.
     */
    private var pwd = "" //密码
    private val dataBinding by activityViewBinding<ActivityCodeBinding>()

    /**
     * Set by startCountDown and cleared by the back button, goToNextPage and onDestroy.
     */
    private var countDownTimer: CountDownTimer2? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_code)
    }

    /**
     * Initialize your views.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.top)
        // getCode and startCountDown work from the loginType and phone that readArguments stores.
        getCode()
        startCountDown()
    }

    override fun initData() {
    }

    /**
     * Initialize your listeners.
     */
    override fun initEvent() {
        super.initEvent()
        dataBinding.ivBack.clickWithDelay {
            // Stops the countdown so no later tick writes to the views of the closing screen.
            countDownTimer?.stop()
            countDownTimer = null
            finish()
        }

        // Clickable only while enabled; startCountDown disables it again until onFinish re-enables
        // it.
        dataBinding.tvCountDown.clickWithDelay {
            getCode()
            startCountDown()
        }

        dataBinding.btn.clickWithDelay {
            val code = dataBinding.code.content
            val uuidFactory = DeviceUuidFactory(this)
            when (loginType) {
                0 -> {
                    // The app's package name is sent as the channel id, and the device UUID from
                    // DeviceUuidFactory as gaid.
                    val channelId: String = AppUtils.getAppInfo()?.packageName!!
                    val gaid: String = uuidFactory.uuid.toString()
                    //验证码登录
                    val verificationLoginBean = VerificationLoginBean(phone, code, channelId, gaid)

                    // The bean is turned into JSON and encrypted, then the ciphertext is wrapped
                    // in AesBean and turned into JSON a second time as the request body.
                    val AES_verification = AesUtils.aesEncrypt(JsonUtils.toJSONString(verificationLoginBean), key)
                    val aesVerificationBean = AesBean(AES_verification)

                    DataRepository.instance.loginByVerification(JsonUtils.toJSONString(aesVerificationBean), "516", stringCallback {
                        onResult {
                            PopTip.show(it.msg)
                            if (it.isSuccess) {
                                it.data?.let { data ->
                                    val userInfo = try {
                                        GsonFactory.getGson().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                    if (userInfo != null) {
                                        UserStore.setToken(userInfo.token_data?.token)
                                        UserStore.setUserInfo(userInfo)
                                        // Only the login branch sets this flag; it is true when
                                        // can_lottery is 0.
                                        PrivacySettings.setBlackListed(userInfo?.can_lottery == 0)
                                        EventTracker.markCodeRegistered()
                                        goToNextPage()
                                    }
                                }
                            }
                        }
                    })
                }
                1 -> {
                    // The password is hashed before it goes into the request, so the request body
                    // carries only the MD5 value.
                    val pwdmd5 = Md5Utils.md5Encode(pwd)
                    //注册
                    val channelId: String = AppUtils.getAppInfo()?.packageName!!
                    val gaid: String = uuidFactory.uuid.toString()
                    
                    val registerBean = LoginBean(phone, pwdmd5, code, channelId, gaid)
                    
                    val AES_register = AesUtils.aesEncrypt(JsonUtils.toJSONString(registerBean), key)
                    val aesRegisterBean = AesBean(AES_register)
                    DataRepository.instance.login(JsonUtils.toJSONString(aesRegisterBean), "516", stringCallback {
                        onResult {
                            PopTip.show(it.msg)
                            if (it.isSuccess) {
                                it.data?.let { data ->
                                    val userInfo = try {
                                        GsonFactory.getGson().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }

                                    if (userInfo != null) {
                                        UserStore.setToken(userInfo.token_data?.token)
                                        UserStore.setUserInfo(userInfo)
                                        EventTracker.markCodeRegistered()
                                        // Unlike login, registration also stores the device
                                        // information, passing 2 as shown.
                                        UserDeviceInfo.asyncStoreUserDeviceInfo(
                                            this@CodeActivity,
                                            2
                                        )
                                        goToNextPage()
                                    }

                                }


                            }
                        }
                    })
                }
                2 -> {
                    // The reset flow sends no request here; it passes phone and the typed code on
                    // and leaves this screen on the back stack.
                    val intent = Intent(this, ForgetPwdActivity::class.java)
                    intent.putExtra("phone", phone)
                    intent.putExtra("code", code)
                    startActivity(intent)
                }

            }


        }
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // A missing flag extra gives 0, the code-login flow.
        loginType = intent?.getIntExtra("flag", 0)!!
        // The string template turns a missing extra into the text "null" rather than an empty
        // string.
        phone = "${intent.getStringExtra("phone")}"
        pwd = "${intent.getStringExtra("pwd")}"

        dataBinding.tvPhone.text = "已向您的手机" + "+86 " + "${phone}发送验证码"

        when (loginType) {
            0 -> {
                dataBinding.btn.text = getString(R.string.join_game)
            }
            1 -> {
                dataBinding.btn.text = getString(R.string.complete_register)
            }
            2 -> {
                dataBinding.btn.text = getString(R.string.modify_pwd)
            }
        }
    }

    //获取短信验证码
    private fun getCode() {
        // Stays null when loginType is outside 0 to 2.
        var codeBean: CodeBean? =null
        when (loginType) {
            // Each flow sends a different second CodeBean argument alongside the phone.
            0 -> {
                //验证码登录
                codeBean = CodeBean(phone, "verificationLogin")
            }
            1 -> {
                //注册
                codeBean = CodeBean(phone, "mobilelogin")
            }
            2 -> {
                //修改密码
                codeBean = CodeBean(phone, "resetpwd")
            }

        }
        val encrypt = AesUtils.aesEncrypt(JsonUtils.toJSONString(codeBean), key)
        val aesEncrypt = AesBean(encrypt)
        // The reply is only written to the log under the dev tag, so a failed send is not shown to
        // the user.
        DataRepository.instance.verifyCode(JsonUtils.toJSONString(aesEncrypt), "516", stringCallback {
            onResult {

                LogUtils.iTag("dev", codeBean, it)


            }
        })

    }

    /**
     * Makes goToNextPage run at most once, for example when two taps each bring back a successful
     * reply.
     */
    private var hasNavigated = false

    private fun goToNextPage() {
        if (hasNavigated) return
        countDownTimer?.stop()
        countDownTimer = null
        hasNavigated = true
        val gameInfo =
            sharedViewModel.gameInfo.value

        // is_full_game equal to 1 opens FullGameActivity; any other value, or a null gameInfo,
        // opens HomeActivity.
        val intent = if (gameInfo?.is_full_game == 1) Intent(this, FullGameActivity::class.java)
        else Intent(this, HomeActivity::class.java)
        // Clearing the task means back cannot return to this screen or to any screen that opened
        // it.
        intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or
                android.content.Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)


        finish()
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        dataBinding.tvCountDown.isEnabled = false
        // Runs for 60,000 ms in total and ticks every 1,000 ms.
        countDownTimer = CountDownTimer2(60 * 1000L, 1000L).apply {
            setOnCountDownTimerListener(object : CountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    // The milliseconds are cut down as text: 59000 has five characters, so the
                    // first two give 59; 9000 has four, so the first one gives 9, shown as "重新发送:
                    // 9s".
                    val seconds = millisUntilFinished
                    val sec = seconds.toString()
                    dataBinding.tvCountDown.text =
                        "重新发送: " + sec.substring(0, if (sec.length == 4) 1 else 2) + "s"
                }

                override fun onFinish() {
                    // Re-enables resend once the full minute has passed.
                    dataBinding.tvCountDown.isEnabled = true
                    dataBinding.tvCountDown.text = "重新发送"
                }

                override fun onCancel() {
                }
            })
        }
        countDownTimer?.start()
    }

    /**
     * 清除
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks cannot reach the views of the destroyed activity.
        countDownTimer?.stop()
        countDownTimer = null
    }
}
