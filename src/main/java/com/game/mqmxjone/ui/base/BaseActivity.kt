/*
 * Provides a shared base activity that subclasses use for ads, permission prompts, analytics
 * lifecycle hooks, status-bar layout helpers and update checks. The usage-access prompt runs first
 * and leads into the runtime-permission prompt. The banner path gates on two ad flags before
 * loading and showing into a caller-supplied layout. The update check fetches game info off the
 * main thread, parses it and returns to the main thread to launch the update screen. The
 * app-scoped view model is shared with other screens and supplies the game info that the union
 * init reads.
 */
package com.game.mqmxjone.ui.base

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ui.activities.CommonActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.applog.AppLog
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.AdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.UpdateBean
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.merge.TTAdBanner
import com.game.mqmxjone.update.model.DownloadInfo
import com.game.mqmxjone.update.utils.RootActivity
import com.game.mqmxjone.update.utils.UpdateActivity
import com.game.mqmxjone.utils.repository.DataRepository
import com.tornebex.common.ext.getStatusBarHeight
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.m3839.sdk.single.UnionFcmParam
import com.m3839.sdk.single.UnionFcmSDK
import com.m3839.sdk.single.UnionFcmUser
import com.m3839.sdk.single.UnionV2FcmListener
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.navigation.scope.ApplicationInstance
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Subclasses inherit these helpers, and each helper runs only when a subclass calls it, except the
 * pause and resume analytics hooks.
 */
abstract class BaseActivity : CommonActivity() {
    /**
     * Open so subclasses can swap the accent and muted colors.
     */
    open val primaryColor = Color.parseColor("#52ABFF")
    open val grayColor = Color.parseColor("#9a9a9a")
    /**
     * Passed to startActivityForResult when opening usage-access settings, so a subclass handling
     * the result must compare against 1024.
     */
    val requestCodeUsageAccess = 1024
    val requestCodeOther = 1025
    /**
     * Created on first use and then reused, so repeated loadBanner calls share one banner object
     * per activity.
     */
    val adBanner by lazy { TTAdBanner() }
    /**
     * Obtained from the application-scoped provider, so every activity sees the same instance and
     * the same gameInfo.
     */
    val sharedViewModel by lazy {
        ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
    }

    /**
     * Does nothing while gameInfo is unset or its game_unionfcm is empty, so it must be called
     * after game info has loaded; success and failure are only logged.
     */
    fun initUnionFcm() {
        if (!sharedViewModel.gameInfo.value?.game_unionfcm.isNullOrEmpty()) {
            val param = UnionFcmParam.Builder().setGameId(
                sharedViewModel.gameInfo.value?.game_unionfcm
            )
                .setOrientation(7)
                .build()
            UnionFcmSDK.init(this, param, object : UnionV2FcmListener {
                override fun onSucceed(user: UnionFcmUser?) {
                    LogUtils.iTag("qrt", "好游快爆初始化成功: $user")
                }

                override fun onFailed(code: Int, msg: String?) {
                    LogUtils.iTag("qrt", "好游快爆初始化失败: $code, msg: $msg")
                }
            })
        }
    }

    var appOpenTime:Long = 0

    /**
     * If access is missing, a non-cancelable dialog opens: OK opens the system usage-access
     * settings, and cancel moves on to checkPermissions. If access is already granted, it goes
     * straight to checkPermissions.
     */
    fun checkUsageAccess() {
        if (!hasUsageStatsPermission()) {
            MessageDialog.show(
                resources.getString(R.string.sweet_hint),
                "应用分析需要您赋予\"使用情况访问权限\",点击\"确定\"跳转页面后,找到\""
                        + getString(R.string.app_name) + "\"->开启权限即可",
                resources.getString(R.string.ok),
                getString(R.string.cancel)
            ).setOkButtonClickListener { dialog, v ->
                startActivityForResult(
                    Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                    requestCodeUsageAccess
                )
                // Returning false lets the dialog close after the click; the permission check is
                // not chained here, so the settings result must drive any follow-up.
                false
            }.setCancelButtonClickListener { dialog, v ->
                checkPermissions()
                false
            }.setCancelable(false)
            return
        }
        checkPermissions()
    }

    /**
     * Checks the usage-stats app op for this process uid against the configured package name.
     */
    fun hasUsageStatsPermission(): Boolean {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Above KitKat the real mode is read; on KitKat or older the fallback 0 equals
        // MODE_ALLOWED, so access counts as granted.
        val mode =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                CommonConfig.packageName
            ) else 0
        return mode == AppOpsManager.MODE_ALLOWED
    }

    var permissionState = 0
    var lastActionTime: Long = 0
    var stateFlag = false

    /**
     * Shows the prompt if any one of the four permissions is missing and does nothing if all are
     * granted. Only OK has a listener, so cancel just closes the dialog, and the ad manager
     * decides which permissions to request.
     */
    fun checkPermissions() {
        if (!(PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE) &&
                    PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                    PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        ) {
            val activity = this
            MessageDialog.show(
                getString(R.string.sweet_hint),
                getString(R.string.gromore_permisson_hint),
                getString(R.string.ok),
                getString(R.string.cancel)
            ).setOkButtonClickListener { dialog, v ->
                AdManagerHolder.getAdManager().requestPermissionIfNecessary(activity)
                false
            }.setCancelable(false)
        }
    }

    /**
     * Both listeners only react to a successful load; the empty blocks ignore the other events.
     * loadAd is called last, after the listeners are attached, so the result callback is already
     * in place.
     */
    fun loadBanner(bannerLayout: FrameLayout) {
        if (!GmAdConfig.isBannerEnabled) return

        adBanner.initListener {
        }
        adBanner.initLoadListener(
            {
            },
            {
                // The layout becomes visible on a successful load, even if bannerAd is
                // null and nothing is shown.
                bannerLayout.visibility = View.VISIBLE

                // Shows the ad only when the banner holds a loaded ad.
                adBanner.bannerAd?.let { bannerBean ->
                    adBanner.showAd(this, bannerBean, bannerLayout)
                }
            }
        )

        adBanner.loadAd(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the resume call below so the analytics session follows the activity's
        // foreground time.
        AppLog.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        AppLog.onResume(this)
    }

    @Throws(IOException::class)
    fun fetchPublicIp(): String? {
        var ip: String? = null
        try {
            val url = URL("https://api.ipify.org/")
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000

            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    response.append(line)
                }
                reader.close()
                ip = response.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ip
    }

    // "0" when Wi-Fi is connected, otherwise "1"
    fun getWifiState(): String {
        val manager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // A null network info counts as not connected, which yields "1".
        val wifiConnected = wifiInfo != null && wifiInfo.isConnected
        return if (wifiConnected) "0" else "1"
    }

    /**
     * The ad must be enabled here and the banner enabled inside loadBanner, so both flags must be
     * on.
     */
    fun loadBannerIfAllowed(bannerLayout: FrameLayout) {
        if (!GmAdConfig.isAdEnabled) return
        loadBanner(bannerLayout)
    }

    var startMarginDp = 8
    var endMarginDp = 15
    var bottomMarginDp = 15
    var topMarginDp = 8

    /**
     * The view must have MarginLayoutParams or the cast throws. Reassigning layoutParams makes the
     * new margin take effect.
     */
    fun setTopMargin(view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = getStatusBarHeight()
        view.layoutParams = params
    }

    /**
     * Makes the view exactly as tall as the status bar; the view must already have layout params.
     */
    fun fillStatus(view: View) {
        val params = view.layoutParams
        params.height = getStatusBarHeight()
        view.layoutParams = params
    }

    /**
     * Returns at once when no user is stored. Otherwise it looks the user up by id, and only a
     * successful result with code 200 marks the device blacklisted and shows the risk tip.
     */
    fun banUser() {
        val info = UserStore.getUserInfo() ?: return
        DataRepository.instance.getUserByName(info.user_id.toString(), stringCallback {
            onResult {
                if (it.isSuccess && it.code == 200) {
                    PrivacySettings.setBlackListed(true)
                    PopTip.show("检测到您设备存在风险，请退出重试")
                }
            }
        })
    }

    fun checkUpdate() {
        MainThread2.runAsync {
            DataRepository.instance
                .getGameInfo(
                    AppUtils.getAppInfo()?.packageName!!,
                    stringCallback {
                        onResult {
                            if (it.isSuccess) {
                                val json = it.data
                                var updateBean: UpdateBean? = null
                                if (json != null) {
                                    try {
                                        // A parse failure is caught and leaves updateBean null,
                                        // which ends the flow below.
                                        val type = object : TypeToken<UpdateBean>() {}.type
                                        updateBean = GsonFactory.getGson().fromJson(json, type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // A null body, a failed parse or a version that is not newer
                                // than the installed one ends here without offering it.
                                val data = updateBean ?: return@onResult
                                // Example: installed version 12 with server version 12 stops here,
                                // while server version 13 goes on to the update screen.
                                if (data.version_code <= AppUtils.getAppVersionCode()) return@onResult

                                // The update screen offers it on the main thread.
                                MainThread2.runOnMain {
                                    // Every server field is copied into DownloadInfo, including
                                    // the force-update flag and the md5 for checking the download.
                                    val downloadInfo = DownloadInfo()
                                        .setDownUrl(data.down_url)
                                        .setVersionCode(data.version_code)
                                        .setVersionName(data.version_name)
                                        .setForceUpdate(data.is_force_update)
                                        .setSize(data.size)
                                        .setMd5(data.md5)
                                        .setUpdateLog(data.update_log)
                                    // The qualified this is needed because the callback block has
                                    // its own receiver.
                                    RootActivity.launchActivity(this@BaseActivity, downloadInfo, UpdateActivity::class.java)
                                }
                            }
                        }
                    })
        }
    }
}
