/*
 * Lets a user set a new password for the phone number and code passed in as intent extras. The two
 * password fields are checked to be non-empty and equal, then the MD5 of the password is packed
 * with the phone, code, package name and device UUID. That bundle is turned into JSON,
 * AES-encrypted, wrapped in another JSON object and sent through DataRepository. On a successful
 * reply the app restarts at MainActivity in a fresh task. readArguments must fill phone and code
 * before the button is tapped, because the request reads them.
 */
package com.game.mqmxjone.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceUuidFactory
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.md5.Md5Utils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.blankj.utilcode.util.AppUtils
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.ModifyPwdBean
import com.game.mqmxjone.databinding.ActivityForgetPwdBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class ForgetPwdActivity : BaseActivity() {

    /**
     * Stays empty when the extra is missing, and is sent as it stands with no check here.
     */
    var phone = ""
    var code = ""


    override fun initData() {
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        phone = intent.getStringExtra("phone") ?: ""
        code = intent.getStringExtra("code") ?: ""
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.ivBack.clickWithDelay { finish() }
        // isSelected serves as the "password visible" flag: when it is not yet set, the text is
        // shown in plain form, and then the flag flips. Changing the transformation method can
        // move the cursor, so the selection is put back at the end of the text.
        dataBinding.ivEye.clickWithDelay {
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }
        // This is the same toggle for the confirmation field, and it keeps its own separate state.
        dataBinding.ivEyeAgain.clickWithDelay {
            if (!dataBinding.ivEyeAgain.isSelected) {
                dataBinding.etPwdAgain.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEyeAgain.isSelected = !dataBinding.ivEyeAgain.isSelected
            dataBinding.etPwdAgain.setSelection(dataBinding.etPwdAgain.length())
        }
        dataBinding.btnModify.clickWithDelay {
            val pwd = dataBinding.etPwd.text.toString()
            val pwdAgain = dataBinding.etPwdAgain.text.toString()
            // The checks run in order and stop at the first failure, so a tap shows only one tip.
            if (StringUtils.isEmpty(pwd)) {
                PopTip.show("请输入密码")
                return@clickWithDelay
            }
            if (StringUtils.isEmpty(pwdAgain)) {
                PopTip.show("请再次输入密码")
                return@clickWithDelay
            }
            // The texts are compared without trimming, so "abc" and "abc " count as different and
            // the request is not sent.
            if (!TextUtils.equals(pwd, pwdAgain)) {
                PopTip.show("两次输入密码不一致")
                return@clickWithDelay
            }

            val uuid = DeviceUuidFactory(this@ForgetPwdActivity).uuid.toString()
            // Only the MD5 hash goes into the request, not the raw password.
            val pwdToMd5 = Md5Utils.md5Encode(pwd)
            val mastPwd = "YOUR_AES_IV_HERE"
            val devId = AppUtils.getAppInfo()?.packageName!!

            // The arguments follow the order of ModifyPwdBean's constructor.
            val substituteReqBean = ModifyPwdBean(phone, code, pwdToMd5, devId, uuid)

            // The request body is the AES-encrypted JSON of the reset data
            val json = JsonUtils.toJSONString(substituteReqBean)
            // mastPwd is passed as the key argument to the AES call.
            val content = AesUtils.aesEncrypt(json, mastPwd)
            val jsonString = JsonUtils.toJSONString(AesBean(content))

            // The reply message is always shown. Success is accepted when the code is 200 or when
            // the message exactly matches a fixed text.
            DataRepository.instance.modifyPassword(jsonString, "516", stringCallback {
                onResult {
                    PopTip.show(it.msg)
                    if (it.code == 200 || TextUtils.equals(it.msg, "重置密码成功")) {
                        // The restart runs 150 ms after the tip is shown.
                        postDelayed({
                            startMainActivity(this@ForgetPwdActivity)
                        }, 150L)
                    }
                }
            })


        }
    }


    private fun startMainActivity(mActivity: Activity) {
        val intent = Intent(mActivity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from MainActivity
        // cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mActivity.startActivity(intent)
        mActivity.finish()
    }

    private val dataBindingDelegate = activityViewBinding<ActivityForgetPwdBinding>()
    private val dataBinding: ActivityForgetPwdBinding by dataBindingDelegate
    /**
     * Gives the layout resource that the binding configuration is built from.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_forget_pwd)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.top)
    }
}
