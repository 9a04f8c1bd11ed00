/*
 * Shows a WeChat login screen whose buttons send events through WxLoginViewModel, which
 * createObserver turns into checkbox toggles, a privacy dialog, a login attempt or a hidden tap
 * counter. initView binds the view model, loads the background image from the shared game info and
 * creates and registers the WeChat API client. A login goes out only when the agreement box is
 * checked and WeChat is installed. api is set only in initView, so a login event must come after
 * it.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.view.View
import com.tornebex.common.ext.lazyViewModel
import com.bumptech.glide.Glide
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.observe
import com.game.mqmxjone.R
import com.game.mqmxjone.config.Config
import com.game.mqmxjone.databinding.ActivityWxloginBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.viewmodel.WxLoginViewModel
import com.game.mqmxjone.utils.DialogHelper
import com.game.mqmxjone.utils.WxUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import java.util.UUID

class WxLoginActivity : BaseActivity() {
    override fun createObserver() {
        super.createObserver()
        observe(viewModel.changeCheckBoxState) {
            // Each event flips the current state rather than setting a given value, so two events
            // leave the box as it was.
            dataBinding.activityWxloginCheckbox.isChecked = !dataBinding.activityWxloginCheckbox.isChecked
        }
        observe(viewModel.checkPrivacy) {
            DialogHelper.showPrivacy(this, denyVisible = false, agreeVisible = false, isCancelable = true)
        }
        observe(viewModel.wxLogin) {
            // The checkbox is the only consent gate; when it is unchecked a tip is shown and no
            // request is sent.
            if (dataBinding.activityWxloginCheckbox.isChecked) {
                sendAuthRequest()
            } else {
                PopTip.show("请阅读并同意用户协议和隐私政策")
            }
        }
        // Six taps skip the WeChat login and open the main page
        observe(viewModel.oneself) {
            // The count is kept across taps: the sixth tap brings it to 6, resets it to 0 and
            // leaves this screen.
            clickCount++
            if (clickCount == 6) {
                clickCount = 0
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    private var clickCount = 0

    private val dataBinding: ActivityWxloginBinding by activityViewBinding()
    private val viewModel: WxLoginViewModel by lazyViewModel()
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_wxlogin)
    /**
     * This is lateinit, so using it before initView runs throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var api: IWXAPI

    override fun initView(rootView: View?) {
        super.initView(rootView)
        dataBinding.viewModel = viewModel

        Glide.with(this)
            .load(sharedViewModel.gameInfo.value?.wxlogin_bg)
            .centerCrop()
            .into(dataBinding.wxloginBg)

        api = WXAPIFactory.createWXAPI(this, Config.wxAppId, false)
        api.registerApp(Config.wxAppId)
    }

    private fun sendAuthRequest() {
        if (!api.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端~")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Each request gets a fresh random state, which is stored in WxUtils.authState before the
        // request is sent.
        req.state = UUID.randomUUID().toString().also { WxUtils.authState = it }
        api.sendReq(req)
        // This screen closes as soon as the request is handed to WeChat, whatever sendReq returns.
        finish()
    }

    override fun initData() {

    }
}
