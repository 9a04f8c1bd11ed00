/*
 * Starts WeChat OAuth login through the WeChat open SDK. register must run first because it
 * creates the lateinit api and registers APP_ID; calling login before that throws. login shows a
 * tip and stops when WeChat is not installed, and otherwise sends an auth request.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.wechat

import android.content.Context
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.game.mqmxjone.utils.WxUtils
import java.util.UUID

/**
 * 微信授权登录
 */
class WeChatAuthHelper {
    companion object {
        const val APP_ID = "AppID"
    }
    lateinit var api: IWXAPI
    fun register(context: Context) {
        // 初始化 SDK
        api = WXAPIFactory.createWXAPI(context, APP_ID, false)
        // 注册 APP ID
        api.registerApp(APP_ID)
    }

    //发送请求
    fun login() {
        if (!api.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端！")
            return
        }
        val req = SendAuth.Req()
        // 授权作用域
        req.scope = "snsapi_userinfo"
        // 授权 state
        req.state = UUID.randomUUID().toString().also { WxUtils.authState = it }
        api.sendReq(req)
    }
}
