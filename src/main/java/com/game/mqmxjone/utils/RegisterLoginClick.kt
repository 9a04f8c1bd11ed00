/*
 * Checks the login form, then builds and sends the login request. The form fields, the MD5 hash of
 * the password, the package name and the device UUID are serialized to JSON, AES-encrypted,
 * wrapped in an AesBean and passed to DataRepository.login. The response goes to
 * RegisterLoginRequestBlock, then RegisterLoginResultCallback. The isSelect flag is the same one
 * RegisterCheckboxClick flips.
 */
package com.game.mqmxjone.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.md5.Md5Utils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceUuidFactory
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.LoginBean
import com.game.mqmxjone.databinding.DialogLoginBinding
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import kotlin.jvm.internal.Ref

class RegisterLoginClick(
    private val thisApply: DialogLoginBinding,
    private val isSelect: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val loginSuccessCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The phone number is read from loginEtInviteCode. The password is hashed at once and has
        // no check of its own.
        val phone: String = thisApply.loginEtInviteCode.text.toString()
        val code: String = thisApply.loginEtCode.text.toString()
        val pwd = Md5Utils.md5Encode(thisApply.loginEtPassword.text.toString())

        // Checks stop at the first failure and show a tip. The phone must be exactly 11
        // characters, the code exactly 6, and the agreement ticked. For example, a 10-character
        // phone never reaches the code check.
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        if (StringUtils.isEmpty(code) || code.length != 6) {
            PopTip.show("请输入正确的验证码")
            return
        }
        if (!isSelect.element) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }

        // getContext() and packageName are force-unwrapped, so a missing context or missing app
        // info throws here.
        val mDeviceUuidFactory = DeviceUuidFactory(owner.getContext()!!)
        val appInfoValue = AppUtils.getAppInfo()?.packageName!!
        val uuid = mDeviceUuidFactory.uuid.toString()

        val login = com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(
            LoginBean(
                phone, pwd, code, appInfoValue, uuid
            )
        )
        val aesData = AesUtils.aesEncrypt(login, "AES_KEY_16_BYTES")
        val data = com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(AesBean(aesData))

        DataRepository.instance.login(
            data, "516", thisApply.stringCallback(
                requestCallback = RegisterLoginRequestBlock(loginSuccessCallback, dialog)
            )
        )
    }
}
