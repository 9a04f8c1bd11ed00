/*
 * Wraps the Umeng analytics and social-login SDKs behind one object whose initialized flag gates
 * every call that reaches UMShareAPI or MobclickAgent. The init method sets that flag and
 * configures the SDK, so it has to run before platform setup, login or page tracking does
 * anything. Lifecycle forwarders skip their work silently before init, while setPlatformConfig and
 * doOauthVerify also log a warning. doOauthVerify turns a builder block into an AuthCallbacks
 * holder and relays SDK auth events to it. The OAID is cached in AdStatsStore, and device info is
 * returned as a JSON string.
 */
package com.tornebex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.utils.umeng.UMPlatform
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.AdStatsStore
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject

object UMConfig {
    /**
     * Only init sets this to true, and no code here sets it back to false.
     */
    @JvmField
    var initialized: Boolean = false

    /**
     * Logs a warning and returns the flag. setPlatformConfig and doOauthVerify use it; the other
     * gated methods read the flag directly and skip without logging.
     */
    fun checkInitialized(): Boolean {
        if (!initialized) {
            LogUtils.wTag("UMConfig", "Config is not init，u should call init first!")
        }
        return initialized
    }

    /**
     * 初始化友盟 SDK
     *
     * @param appKey    友盟 App Key
     * @param channel   渠道标识
     * @param pushSecret 推送 Secret（不用推送传 null）
     * @param logEnabled 是否开启 SDK 日志
     */
    fun init(appKey: String, channel: String, pushSecret: String? = null, logEnabled: Boolean = false) {
        // The flag is set before the SDK calls, so it is already true while UMConfigure.init runs.
        initialized = true
        UMConfigure.setLogEnabled(logEnabled)
        UMConfigure.init(Utils.getApp(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun setPlatformConfig(
        platform: UMPlatform = UMPlatform.WECHAT,
        appId: String,
        appSecret: String,
        provider: String = "${CommonConfig.packageName}.utilcode.fileprovider",
    ) {
        if (!checkInitialized()) return
        // Only WECHAT and CIRCLE register anything, and both write the same Weixin credentials and
        // file provider. For any other platform this call does nothing.
        when (platform) {
            UMPlatform.WECHAT, UMPlatform.CIRCLE -> {
                PlatformConfig.setWeixin(appId, appSecret)
                PlatformConfig.setWXFileProvider(provider)
            }
            else -> { }
        }
    }

    /**
     * A NameNotFoundException becomes false instead of reaching the caller.
     */
    fun isAppInstalled(platform: UMPlatform = UMPlatform.WECHAT): Boolean {
        return try {
            AppUtils.isAppInstalled(platform.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    fun isAuthorized(activity: Activity, platform: UMPlatform = UMPlatform.WECHAT): Boolean {
        // Returns false before init without logging, unlike checkInitialized.
        if (!initialized) return false
        return UMShareAPI.get(activity).isAuthorize(activity, platform.thirdParty)
    }

    fun release(context: Context) {
        if (initialized) UMShareAPI.get(context).release()
    }

    fun saveInstanceState(context: Context, outState: Bundle) {
        if (initialized) UMShareAPI.get(context).onSaveInstanceState(outState)
    }

    fun handleActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        if (initialized) UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    fun onPageEnd(fragmentTag: String) {
        if (initialized) MobclickAgent.onPageEnd(fragmentTag)
    }

    fun onPageStart(fragmentTag: String) {
        if (initialized) MobclickAgent.onPageStart(fragmentTag)
    }

    /**
     * Holds the optional handlers that doOauthVerify fills from its builder block. An unset
     * handler means that event is ignored.
     */
    class AuthCallbacks {
        var onStart: ((platform: SHARE_MEDIA?) -> Unit)? = null
        var onComplete: ((platform: SHARE_MEDIA?, action: Int, data: Map<String?, String?>?) -> Unit)? = null
        var onError: ((platform: SHARE_MEDIA?, action: Int, t: Throwable?) -> Unit)? = null
        var onCancel: ((platform: SHARE_MEDIA?, action: Int) -> Unit)? = null

        fun onStart(onStart: (platform: SHARE_MEDIA?) -> Unit) {
            this.onStart = onStart
        }

        fun onComplete(onComplete: (platform: SHARE_MEDIA?, action: Int, data: Map<String?, String?>?) -> Unit) {
            this.onComplete = onComplete
        }

        fun onError(onError: (platform: SHARE_MEDIA?, action: Int, t: Throwable?) -> Unit) {
            this.onError = onError
        }

        fun onCancel(onCancel: (platform: SHARE_MEDIA?, action: Int) -> Unit) {
            this.onCancel = onCancel
        }
    }

    fun doOauthVerify(
        activity: Activity,
        platform: UMPlatform = UMPlatform.WECHAT,
        isAuthByEveryTime: Boolean = false,
        onAuthCallback: AuthCallbacks.() -> Unit = {},
    ) {
        if (!checkInitialized()) return
        val callbacks = AuthCallbacks()
        // The builder block runs before any SDK call, so all handlers are set before the listener
        // can fire.
        callbacks.onAuthCallback()
        // The listener captures this nullable reference. The first of onComplete, onError or
        // onCancel clears it, so any later events are dropped.
        var authCallbacks: AuthCallbacks? = callbacks
        if (isAuthByEveryTime) {
            //每次都需要重新验证，所以 先删除授权
            UMShareAPI.get(activity).deleteOauth(activity, platform.thirdParty, null)
            Thread.sleep(200L)

            //强制请求授权
            val config = UMShareConfig()
            // Makes the info request ask for authorization again instead of using stored
            // credentials.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(activity).setShareConfig(config)
        }
        // 请求授权
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.thirdParty, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {
                // onStart does not clear the reference, so start events keep reaching the handler
                // until a terminal event arrives.
                authCallbacks?.apply {
                    onStart?.invoke(platform)
                }
            }

            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String?, String?>?) {
                authCallbacks?.apply {
                    onComplete?.invoke(platform, action, data)
                    authCallbacks = null
                }
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                authCallbacks?.apply {
                    onError?.invoke(platform, action, t)
                    authCallbacks = null
                }
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                authCallbacks?.apply {
                    onCancel?.invoke(platform, action)
                    authCallbacks = null
                }
            }
        })
    }

    /**
     * 获取 OAID 并缓存，
     * 已有缓存时直接返回缓存值。
     */
    fun fetchOaid(block: (String) -> Unit) {
        val cached = AdStatsStore.umOaid
        // Any non-blank cached value is returned at once, without asking the SDK.
        if (cached.isNotBlank()) {
            block(cached)
            return
        }
        runCatching {
            // A null OAID is stored and delivered as "". That blank value fails the cache check,
            // so the next call queries the SDK again.
            UMConfigure.getOaid(Utils.getApp()) { oaid ->
                AdStatsStore.umOaid = oaid ?: ""
                block(oaid ?: "")
            }
        }.onFailure { block("") }
    }

    /**
     * 获取设备相关信息。
     * return:
     * |- device_id
     * |- mac
     */
    fun getDeviceInfo(): String {
        var deviceId: String? = null
        var mac: String? = null
        // Both values are read in one try block, so if getDeviceIdForGeneral throws, mac is never
        // read and stays null.
        try {
            deviceId = DeviceConfig.getDeviceIdForGeneral(Utils.getApp())
            mac = DeviceConfig.getMac(Utils.getApp())
        } catch (e: Exception) {
            // ignore
        }
        val jObj = JSONObject()
        // org.json drops a key whose value is null. If both lookups fail, the result is {} rather
        // than two null fields.
        jObj.put("device_id", deviceId)
        jObj.put("mac", mac)
        return jObj.toString()
    }
}
