/*
 * Receives calls from JavaScript in the game WebView and turns each one into a UI action in the
 * app. Every exposed method posts its work to a main-looper Handler, then picks the target by
 * isFullGame: FullGameActivity when true, GameFragment otherwise. If the chosen target is null,
 * the posted call does nothing, and the other target is never tried.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.bytedance.sdk.commonsdk.biz.proguard.utils.AppUtils
import com.game.mqmxjone.ui.activity.FullGameActivity
import com.game.mqmxjone.ui.fragment.GameFragment
import com.just.agentweb.AgentWeb
import org.json.JSONException
import org.json.JSONObject

/**
 * 游戏 WebView 与 App 之间的 JS 桥接。
 * 方法由游戏页面通过 JS 调用（callAndroid、closeBannerAd、destoryUser 等），按 isFullGame 转发到全屏 Activity 或 GameFragment。
 */
class GameJsBridge(
    val context: Context,
    val agentWeb: AgentWeb,
    val fragment: GameFragment?,
    val activity: FullGameActivity?,
    val isFullGame: Boolean
) {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shared routing for named ad requests: in full-game mode it calls showJsAd on the activity,
     * otherwise adRewardLoad on the fragment, and passes the name unchanged.
     */
    private fun showAdByName(adName: String) {
        if (isFullGame) {
            activity?.showJsAd(adName)
        } else {
            fragment?.adRewardLoad(adName)
        }
    }

    /**
     * The JSON is parsed on the calling thread before anything is posted, so a malformed string or
     * a missing adName throws JSONException and no ad request is made; for example
     * {"adName":"reward"} ends in showAdByName("reward").
     */
    @Throws(JSONException::class)
    @JavascriptInterface
    fun callAndroid(jsonBean: String) {
        //回调的指令
        val adName = JSONObject(jsonBean).getString("adName")

        handler.post {
            //展示广告...
            showAdByName(adName)

        }
    }

    /**
     * Uses the same routing as showAdByName but passes an empty ad name.
     */
    @JavascriptInterface
    fun callAndroid() {
        //不带广告名的回调
        handler.post {
            if (isFullGame) {
                activity?.showJsAd("")
            } else {
                fragment?.adRewardLoad("")
            }
        }
    }

    /**
     * Banner visibility uses showBanner on the activity and toggleBanner on the fragment;
     * showBannerAd below takes the same path with true.
     */
    @JavascriptInterface
    fun closeBannerAd() {
        //关闭bannerAd,
        handler.post {
            if (isFullGame) {
                activity?.showBanner(false)
            } else {
                fragment?.toggleBanner(false)
            }
        }
    }

    @JavascriptInterface
    fun exitLogin() {
        handler.post {
            if (isFullGame) {
                activity?.onExitLogin()
            } else {
                fragment?.onExitLogin()
            }
        }
    }

    @JavascriptInterface
    fun destoryUser() {
        handler.post {
            if (isFullGame) {
                activity?.onDestoryUser()
            } else {
                fragment?.onDestoryUser()
            }
        }
    }

    @JavascriptInterface
    fun fakeLogin() {
        handler.post {
            if (isFullGame) {
                activity?.notifyToken()
            } else {
                fragment?.syncTokenToGame()
            }
        }
    }

    @JavascriptInterface
    fun gameCenter() {
        handler.post {
            if (isFullGame) {
                activity?.openGameList()
            } else {
                fragment?.openGameList()
            }
        }
    }

    @JavascriptInterface
    fun showBannerAd() {
        handler.post {
            //显示BannerAd
            if (isFullGame) {
                activity?.showBanner(true)
            } else {
                fragment?.toggleBanner(true)
            }
        }
    }

    /**
     * Vibrates for 300 ms through AppUtils whatever isFullGame is.
     */
    @JavascriptInterface
    fun vibrate() {
        handler.post {
            //震动手机
            AppUtils.vibrate(300L)
        }
    }
}
