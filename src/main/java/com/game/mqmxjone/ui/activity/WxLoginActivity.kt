package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.bumptech.glide.Glide
import com.bytedance.sdk.commonsdk.biz.proguard.hooks.o0ooOOo
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooOO0O
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooOOOO
import com.bytedance.sdk.commonsdk.biz.proguard.o0OOO0o.OooO00o
import com.game.mqmxjone.R
import com.game.mqmxjone.config.Config
import com.game.mqmxjone.databinding.ActivityWxloginBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.viewmodel.WxLoginViewModel
import com.game.mqmxjone.utils.DialogHelper
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.ViewModelProviderFactory

class WxLoginActivity : BaseActivity() {
    override fun createObserver() {
        super.createObserver()
        OooOO0O.OooO0OO(this, viewModel.changeCheckBoxState) {
            dataBinding.activityWxloginCheckbox.isChecked = !dataBinding.activityWxloginCheckbox.isChecked
        }
        OooOO0O.OooO0OO(this, viewModel.checkPrivacy) {
            DialogHelper.showPrivacy(this, null, null, false, false, true)
        }
        OooOO0O.OooO0OO(this, viewModel.wxLogin) {
            if (dataBinding.activityWxloginCheckbox.isChecked) {
                sendAuthRequest()
            } else {
                PopTip.show("请阅读并同意用户协议和隐私政策")
            }
        }
        // Six taps skip the WeChat login and open the main page
        OooOO0O.OooO0OO(this, viewModel.oneself) {
            clickCount++
            if (clickCount == 6) {
                clickCount = 0
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    private var clickCount = 0

    private val dataBinding: ActivityWxloginBinding by OooO0OO {}
    private val viewModel: WxLoginViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        val model = OooOOOO.OooO0O0(owner, WxLoginViewModel::class.java, ViewModelProviderFactory())
        // Forward the view model's UI state events to the page when it can show them
        if (model is CommonViewModel && owner is o0ooOOo) {
            model.OooO00o().observe(owner as LifecycleOwner, Observer<OooO00o> { state ->
                when (state) {
                    is OooO00o.OooO0o -> owner.OooOOo0(state.OooO0Oo())
                    is OooO00o.OooO0OO -> owner.OooO0Oo(state.OooO0Oo())
                    is OooO00o.OooO0O0 -> owner.Oooo000()
                    is OooO00o.OooOO0O -> owner.OooOoo0()
                    is OooO00o.OooOOO0 -> owner.OoooO()
                    is OooO00o.OooO -> owner.OooOo00()
                    is OooO00o.OooOO0 -> owner.OooOo0()
                    else -> {}
                }
            })
        }
        model
    }
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_wxlogin)
    lateinit var api: IWXAPI

    override fun initView(rootView: View) {
        super.initView(rootView)
        dataBinding.viewModel = viewModel

        Glide.with(this)
            .load(sharedViewModel.gameInfo.value?.wxlogin_bg)
            .OooO0oo()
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
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
        finish()
    }

    override fun initData() {

    }
}
