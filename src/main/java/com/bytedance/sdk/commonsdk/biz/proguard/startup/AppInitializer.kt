/*
 * Gathers one-off startup calls for third-party SDKs and app-wide UI settings, each a separate
 * function that the application invokes itself. Most of them read keys and the channel from
 * Config, while the analytics and ad steps also depend on GmAdConfig, so those values must be
 * available before calling them. Nothing here guards against a step being called more than once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.startup

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.AdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.applink.RoutingListener
import com.bytedance.sdk.commonsdk.biz.proguard.download.DownloadInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.request.RequestOptions
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.czh.xrzhh.R
import com.game.mqmxjone.config.Config
import com.game.mqmxjone.config.Configurator
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.umeng.commonsdk.UMConfigure
import net.security.device.api.SecurityDevice

object AppInitializer {

    fun initUmeng(context: Context) {
        // The full init passes the phone device type and an empty push secret; preInitUmeng below
        // is the lighter call that registers only the key and channel.
        UMConfigure.init(
            context,
            Config.umAppKey,
            Config.channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }

    fun preInitUmeng(context: Context) {
        UMConfigure.preInit(
            context,
            Config.umAppKey,
            Config.channel
        )
    }

    fun initSecurityDevice(context: Context) {
        SecurityDevice.getInstance().init(context, Config.aliAppKey, null)
    }

    fun initServices(application: Application) {
        ServiceInitializer.initialize(application)
    }

    fun initAppLog(context: Context) {
        // A null or empty GmAdConfig.appKey skips the whole analytics setup, including setting the
        // user ID.
        if (GmAdConfig.appKey.isNullOrEmpty()) {
            // 如果 appKey 为空，则不初始化埋点
            return
        }
        // Runs before InitConfig is built, so the app id is set and marked ready before
        // Config.rangersAppId is read below.
        Configurator
            .getInstance()
            .setRangersAppId(GmAdConfig.appKey ?: "app_id")
            .markReady()

        val initConfig = InitConfig(Config.rangersAppId, Config.channel)
        initConfig.setUriConfig(0)
        initConfig.isImeiEnable = false
        initConfig.isAutoTrackEnabled = true

        initConfig.isLogEnable = false
        initConfig.setLogger { s, throwable ->
            LogUtils.eTag(
                "rangers_appLog",
                s,
                throwable
            )
        }
        initConfig.setEnablePlay(true)

        initConfig.setAutoStart(true)

        AppLog.setEncryptAndCompress(true)

        // The unique user ID is set before AppLog.init; if no user is stored or the username is
        // null, none is set.
        UserStore.getUserInfo()?.username?.let {
            AppLog.setUserUniqueID(it)
        }

        AppLog.init(context, initConfig)
    }

    fun initAppLogAttribution(context: Context) {
        // A second AppLog setup for attribution, using a fixed channel name, with deferred deep
        // links enabled, auto-tracking off and logging on.
        val initConfig = InitConfig(Config.rangersAppId, "巨量引擎")
        initConfig.setUriConfig(0)

        AppLog.setEncryptAndCompress(true)

        initConfig.isLogEnable = true
        initConfig.enableDeferredALink()
        initConfig.setAutoStart(true)
        initConfig.isAutoTrackEnabled = false

        AppLog.init(context, initConfig)

        // 开启归因相关定制化信息的回传
        AppLog.setHeaderInfo("csj_attribution", 1)

        // 设置深度链接监听器
        AppLog.setALinkListener(AppLinkListener())
    }

    /**
     * 深度链接回调，不做任何处理
     */
    class AppLinkListener : RoutingListener {
        override fun onRoutingSuccess(routingInfo: Map<String, String>?, e: Exception?) {
        }

        override fun onRoutingFailure(routingInfo: Map<String, String>?, e: Exception?) {
        }
    }

    fun initDialogX(context: Context) {
        DialogX.init(context)
        // Context.getColor exists only from API 23, so older devices get the colour as a fixed hex
        // value instead of the resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DialogX.buttonTextInfo = TextInfo().setFontColor(context.getColor(R.color.color_main))
        } else {
            DialogX.buttonTextInfo = TextInfo().setFontColor(Color.parseColor("#046CF5"))
        }
    }

    fun initCrashReporter(application: Application) {
        // Initializes the ad manager holder only when GmAdConfig.isAdEnabled is true; otherwise
        // the call does nothing.
        if (GmAdConfig.isAdEnabled) {
            AdManagerHolder.initialize(application)
        }
    }

    fun initDownloader(context: Context) {
        // All downloader options are fixed here at construction rather than read from Config.
        DownloadInitializer.initialize(
            context,
            RequestOptions()
                .setRetry(false)
                .setRetryCount(10)
                .setBackground(true)
                .setRequestCode(R.mipmap.icon_download)
                .setMaxLength(303)
                .setSecure(true)
                .setAsync(false)
        )
    }
}
