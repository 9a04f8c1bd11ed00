package com.game.mqmxjone.utils

import com.blankj.utilcode.util.Utils
import com.game.mqmxjone.config.Config
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID

/**
 * 微信登录：向微信发起授权请求，结果由 WXEntryActivity 接收。
 */
object WxUtils {
    /** The state of the last sign-in request; WXEntryActivity signs in only with an answer that carries it. */
    var authState: String? = null

    fun wxLogin() {
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), Config.wxAppId, false)
        api.registerApp(Config.wxAppId)
        if (!api.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = UUID.randomUUID().toString().also { authState = it }
        api.sendReq(req)
    }
}
