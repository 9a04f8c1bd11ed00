/*
 * Drives the password-login dialog: it binds the views, checks the input and sends an encrypted
 * login request. onBindView builds the agreement text with a clickable LoginLinkSpan. A local
 * agreement flag is shared by the click handlers, which handle login, switching to registration,
 * showing or hiding the password, and password reset. On login, the phone, password and flag are
 * checked in that order. The request is then serialized to JSON, AES-encrypted, wrapped in
 * AesBean, serialized again and passed to DataRepository.pwdLogin with a PwdLoginStringCallback
 * that holds the success callback and the dialog.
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
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.md5.Md5Utils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceUuidFactory
import com.tiamosu.fly.base.dialog.IFlyDialogCallback
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getColor
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.PwdLoginBean
import com.game.mqmxjone.databinding.DialogPwdloginBinding
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import kotlin.jvm.internal.Ref

/**
 * owner supplies the Context for the device id and is passed to the spans and to the follow-up
 * dialogs; loginSuccessCallback is handed to PwdLoginStringCallback unchanged.
 */
class PwdLoginDialogCallback(
    private val owner: LifecycleOwner,
    private val loginSuccessCallback: () -> Unit,
) : IFlyDialogCallback {

    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back presses and taps outside the dialog can't dismiss the login dialog.
        dialog.setCancelable(false)
        // If binding returns null, no handlers are attached and none of the buttons respond.
        DataBindingUtil.bind<DialogPwdloginBinding>(contentView)?.apply {
            SpanUtils.with(loginAgreement)
                .append("我已阅读并同意")
                .append("《用户协议》《隐私政策》")
                .setForegroundColor(R.color.color_009eff.getColor())
                .setClickSpan(LoginLinkSpan(owner))
                .create()

            // BooleanRef starts false, so login is refused until the agreement icon has been
            // tapped an odd number of times; each tap flips it.
            val isSelect = Ref.BooleanRef()
            // 勾选用户协议
            loginPwdIvSelect.clickWithDelay { isSelect.element = !isSelect.element }

            // 登录
            loginPwdBtLogin.clickWithDelay {
                val phone = loginPhone.text.toString()
                val pwd = Md5Utils.md5Encode(loginPwd.text.toString())
                when {
                    // An empty phone also fails the length check; only exactly 11 characters pass,
                    // and the characters themselves aren't checked.
                    StringUtils.isEmpty(phone) || phone.length != 11 -> PopTip.show("请输入正确的手机号")
                    // Emptiness is checked on the raw text, because pwd already holds the MD5
                    // hash.
                    StringUtils.isEmpty(loginPwd.text.toString()) -> PopTip.show("请输入密码")
                    !isSelect.element -> PopTip.show("请先勾选用户协议和隐私政策")
                    else -> {
                        val deviceId = DeviceUuidFactory(
                            owner.getContext()!!
                        )
                        val deviceUuid = deviceId.uuid.toString()
                        // The value sent as androidId is the app's package name; the !! throws if
                        // getAppInfo() returns null.
                        val androidId = AppUtils.getAppInfo()?.packageName!!
                        val request =
                            PwdLoginBean(phone, pwd, deviceUuid, androidId)
                        val json = JsonUtils.toJSONString(request)
                        // The plain JSON is AES-encrypted with AesUtils.VIPARA, and only the
                        // AesBean wrapper holding the ciphertext is serialized and sent.
                        val secretLoginBean =
                            JsonUtils.toJSONString(AesBean(AesUtils.aesEncrypt(json, AesUtils.VIPARA)))

                        DataRepository.instance.pwdLogin(
                            secretLoginBean, "516",
                            stringCallback(
                                requestCallback = PwdLoginStringCallback(loginSuccessCallback, dialog)
                            )
                        )
                    }
                }
            }
            // 注册
            loginPwdBtRegister.clickWithDelay {
                FlyDialogHelper.safeCloseDialog(dialog)
                // The flag is cleared after closing, so DialogHelper no longer records the login
                // dialog as showing when the register dialog opens.
                DialogHelper.pwdLoginShowing = false
                DialogHelper.registerDialog(
                    owner
                )
            }
            // 显示隐藏密码
            loginEye.clickWithDelay {
                // isSelected true means the password is visible: an unselected eye switches to
                // plain text, a selected one back to masked, and then the state flips.
                if (!loginEye.isSelected) {
                    loginPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    loginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                loginEye.isSelected = !loginEye.isSelected
                // 设置光标位置返回EditText，防止光标偏移到最前面
                loginPwd.setSelection(loginPwd.length())
            }
            // 忘记密码
            loginForget.clickWithDelay {
                // The login dialog stays open underneath; neither it nor pwdLoginShowing is
                // changed.
                DialogHelper.modifyLoginPwd(
                    owner
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_pwdlogin

    override fun getStyleId(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

}
