package com.game.mqmxjone.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.EventTracker
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrefsManager
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceUuidFactory
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.CodeBean
import com.game.mqmxjone.bean.WxLoginInfoBean
import com.game.mqmxjone.config.Config
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.ui.activity.FullGameActivity
import com.game.mqmxjone.ui.activity.HomeActivity
import com.game.mqmxjone.ui.activity.WxLoginActivity
import com.game.mqmxjone.utils.UserDeviceInfo
import com.game.mqmxjone.utils.WxUtils
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback
import com.tiamosu.fly.integration.gson.GsonFactory
import org.json.JSONObject
import java.text.SimpleDateFormat

/**
 * Receives the WeChat SDK's callbacks for this app and turns a successful sign-in response into a
 * server login, then routes to the main or login screen and finishes itself.
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var dateFormat: SimpleDateFormat? = null

    /**
     * Created in onCreate and reused by onNewIntent; the safe call there skips handling if it was
     * never set.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Filled only by the first callback in requestAccessToken and read by requestUserInfo, so the
     * user info request must come after it; until then it is empty.
     */
    private var accessToken = ""

    private var openId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent passes this activity as the handler, so a matching request or response from
        // the incoming intent is delivered to onReq or onResp.
        wxApi = WXAPIFactory.createWXAPI(this, Config.wxAppId, true)
        // An exception from parsing the intent is only printed, so onCreate still completes.
        try {
            val api = wxApi
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dateFormat = SimpleDateFormat("ss")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent keeps later getIntent calls in step with the response being handled
        // now, because the activity can be reused for a new WeChat callback.
        this.setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    /**
     * A null response has a null errCode and falls to the else branch, as do all error codes.
     * Every non-OK case opens the login screen. An OK response of a type other than the two
     * handled here does nothing.
     */
    override fun onResp(baseResp: BaseResp?) {
        when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                when (baseResp?.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        // COMMAND_SENDAUTH marks the response as a SendAuth.Resp, which carries
                        // the state and the one-time code.
                        val resp = baseResp as SendAuth.Resp
                        // Only the answer to this app's last request, which carries its state, signs in.
                        if (resp.state == null || resp.state != WxUtils.authState) {
                            startLoginActivity()
                            return
                        }
                        // Clearing the state means a second delivery of the same response fails
                        // the check above and goes to the login screen instead of signing in
                        // twice.
                        WxUtils.authState = null
                        requestWxLogin(resp.code)
                    }

                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        finish()
                    }
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                startLoginActivity()
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                startLoginActivity()
            }

            else -> {
                startLoginActivity()
            }
        }
    }

    /**
     * 请求第三方登录
     */
    fun requestWxLogin(code: String) {
        // The double-bang throws if app info is null, so the request needs a readable package
        // name.
        val appInfoValue = AppUtils.getAppInfo()?.packageName!!
        val deviceId = DeviceUuidFactory(this).uuid.toString()
        val wxLoginInfo = WxLoginInfoBean(code, appInfoValue, deviceId)
        // The request goes through serialize, AES-encrypt with VIPARA, wrap in AesBean, then
        // serialize again, so the server receives only the ciphertext inside a JSON object.
        val requestJson = JsonUtils.toJSONString(wxLoginInfo)
        // 加密
        val aesEncrypt = AesUtils.aesEncrypt(requestJson, AesUtils.VIPARA)
        val jsonString = JsonUtils.toJSONString(AesBean(aesEncrypt))
        DataRepository.instance.bindWechat(jsonString, stringCallback {
            onResult {
                if (it.isSuccess) {
                    // If the data can't be parsed, the result is null and the callback returns at
                    // the next check without navigating or opening the login screen.
                    val data: UserInfo? = try {
                        GsonFactory.getGson().fromJson<UserInfo>(
                            it.data,
                            UserInfoToken().type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (data == null) return@onResult
                    PopTip.show("登录成功")
                    EventTracker.markCodeRegistered()
                    UserDeviceInfo.asyncStoreUserDeviceInfo(this@WXEntryActivity, 1)
                    // The token and user info are stored before navigateToMain, so the next screen
                    // can read them.
                    UserStore.setToken(data.token_data?.token)
                    UserStore.setUserInfo(data)
                    // Only a can_lottery of exactly 0 sets the blacklist flag. Any other value,
                    // such as 1 or 2, clears it.
                    if (data.can_lottery == 0) {
                        PrivacySettings.setBlackListed(true)
                    } else {
                        PrivacySettings.setBlackListed(false)
                    }
                    navigateToMain()
                } else {
                    // Shows the server's message, then returns to the login screen.
                    PopTip.show(it.msg)
                    startLoginActivity()
                }
            }
        })
    }

    /**
     * 请求token
     */
    fun requestAccessToken(code: String) {
        // Chains two GETs: the user info request starts only inside this callback, after the token
        // and openid have been read.
        requestToken(
            "https://api.weixin.qq.com/sns/oauth2/access_token?",
            code,
            stringCallback {
                onResult { data ->
                    val jsonObj = data.getJSONObj(true)
                    try {
                        // If jsonObj is null, toString on the null result stores the text "null".
                        // If access_token is missing, getString throws before openId is set, so
                        // both keep their old values. requestUserInfo is still called either way.
                        accessToken = jsonObj?.getString("access_token").toString()
                        openId = jsonObj?.getString("openid").toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    requestUserInfo(
                        "https://api.weixin.qq.com/sns/userinfo?",
                        stringCallback {
                            // Nickname, sex and avatar are only logged, not stored.
                            onResult {
                                val jsonObj: JSONObject? = it.getJSONObj(true)
                                try {
                                    LogUtils.iTag(
                                        "wfx",
                                        "微信名称: " + jsonObj?.getString("nickname").toString()
                                    )
                                    LogUtils.iTag("wfx", "微信sex: " + jsonObj?.getString("sex"))
                                    LogUtils.iTag(
                                        "wfx",
                                        "微信头像: " + jsonObj?.getString("headimgurl")
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                }
            })
    }

    /**
     * Sends appid, secret, the code and grant_type=authorization_code as query parameters to the
     * given URL and hands the body to the callback.
     */
    fun requestToken(url: String, code: String, callback: Callback<String>) {
        FlyHttp.get(url)
            .params("appid", Config.wxAppId)
            .params("secret", Config.wxSecret)
            .params("code", code)
            .params("grant_type", "authorization_code")
            .build()
            .execute(callback)
    }

    /**
     * 请求用户信息
     */
    fun requestUserInfo(url: String, callback: Callback<String>) {
        // Reads accessToken and openId at call time, so it sends whatever the last token response
        // left in them.
        FlyHttp.get(url)
            .params("access_token", accessToken)
            .params("openid", openId)
            .build()
            .execute(callback)
    }

    /**
     * 跳转主页
     */
    private fun navigateToMain() {
        // Only a stored is_full_game of 1 opens FullGameActivity. Any other value opens
        // HomeActivity.
        if (PrefsManager.getInstance(this).getInt("is_full_game") == 1) {
            startActivity(Intent(this, FullGameActivity::class.java))
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        // Finishing removes this entry activity from the back stack after the next screen starts.
        finish()
    }

    /**
     * 打开登录页面
     */
    private fun startLoginActivity() {
        startActivity(Intent(this, WxLoginActivity::class.java))
        // Every failed or cancelled sign-in ends here, so this activity never stays open after
        // sending the user back to the login page.
        finish()
    }

    /**
     * 验证码获取
     */
    private fun requestPhoneCode(phone: String) {
        val code = CodeBean(phone, "mobilebind")
        // Uses the same encrypt-then-wrap request body as requestWxLogin.
        val aesEncrypt = AesUtils.aesEncrypt(JsonUtils.toJSONString(code), AesUtils.VIPARA)
        val jsonString = JsonUtils.toJSONString(AesBean(aesEncrypt))
        DataRepository.instance.verifyCode(jsonString, "516", stringCallback {
            // The reply is only logged together with the request bean.
            onResult { data ->
                LogUtils.iTag("wfx", code, data)
            }
        })
    }

}
