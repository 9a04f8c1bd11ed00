/*
 * Sets up application startup. MMKV storage is created with ReLinker loading its native library.
 * In the main process only, the app runs SDK setup when the privacy check allows it, configures
 * the HTTP client, records the first launch of the current day, and registers itself for activity
 * lifecycle callbacks. Those callbacks reset an activity's font scale to 1 before passing it to
 * ScreenAdapter. initUpdates passes a channel derived by getChannel and two keys to Configurator.
 */
package com.game.mqmxjone

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.tornebex.common.app.CommonApp
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.startup.AppInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.device2.ScreenAdapter
import com.game.mqmxjone.config.Configurator
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tiamosu.fly.http.FlyHttp
import java.text.SimpleDateFormat
import java.util.Date

class MyApp : CommonApp(), Application.ActivityLifecycleCallbacks {

    override fun initStorage() {
        // Keeps MMKV files under filesDir/mmkv and hands native library loading to
        // loadNativeLibrary through the loader lambda.
        MMKV.initialize(
            Utils.getApp(),
            Utils.getApp().filesDir.absolutePath + "/mmkv"
        ) { libName -> loadNativeLibrary(libName) }
    }

    private fun loadNativeLibrary(libName: String) {
        ReLinker.loadLibrary(Utils.getApp(), libName)
    }

    override fun initCore(isMainProcess: Boolean) {
        super.initCore(isMainProcess)
        // Other processes get only the base-class setup, so storage-day tracking and activity
        // callbacks exist only in the main process.
        if (isMainProcess) {
            // The seven calls below run only when this check returns false, and in the order
            // written.
            if (!PrivacySettings.isShowPrivacy()) {
                AppInitializer.apply {
                    initDownloader(this@MyApp)
                    initCrashReporter(this@MyApp)
                    initAppLog(this@MyApp)
                    initSecurityDevice(this@MyApp)
                    preInitUmeng(this@MyApp)
                    initServices(this@MyApp)
                    initDialogX(this@MyApp)
                }
            }
            // These three steps run whether or not the privacy check blocked the SDK calls above.
            configureHttp()
            recordStartAppDay()
            // Without this registration, onActivityCreated is never invoked and the font-scale
            // reset never happens.
            registerActivityLifecycleCallbacks(this)
        }
    }

    override fun initUpdates() {
        // The chain ends with markReady, after the channel and keys have been set on the same
        // instance.
        Configurator.getInstance()
            .setChannel(getChannel())
            .setUmAppKey("YOUR_UMENG_APP_KEY")
            .setAliAppKey("YOUR_APP_SECRET")
            .markReady()
    }

    fun configureHttp() {
        // All three timeouts are 10 * 1000L = 10000 ms, and a failed request is retried up to 2
        // times.
        FlyHttp.instance
            .setReadTimeOut(10 * 1000L)
            .setWriteTimeOut(10 * 1000L)
            .setConnectTimeout(10 * 1000L)
            .setRetryCount(2)
            .setPrintEnable(false)
    }

    // Channel is the last segment of the application id
    private fun getChannel(): String {
        val releaseChannel = "com.czh.xrzhh"
        // For "com.czh.xrzhh", lastIndexOf('.') is 7, so the substring starts at 8 and yields
        // "xrzhh"; a string with no dot gives -1 + 1 = 0 and returns the whole string.
        return releaseChannel.substring(releaseChannel.lastIndexOf('.') + 1)
    }

    fun logInstallerPackage() {
        try {
            // API 30+ uses getInstallSourceInfo, and older versions use getInstallerPackageName;
            // Kotlin's toString on a null installer yields the text "null", which falls to the
            // else branch.
            val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName)
                    .installingPackageName.toString()
            } else {
                packageManager.getInstallerPackageName(packageName).toString()
            }
            val channel: String
            when {
                TextUtils.equals(
                    installerPackageName,
                    "com.ss.android.ugc.aweme"
                ) -> channel = "抖音"
                TextUtils.equals(
                    installerPackageName,
                    "com.ss.android.article.news"
                ) -> channel = "头条"
                TextUtils.equals(
                    installerPackageName,
                    "com.ss.android.ugc.aweme.lite"
                ) -> channel = "抖音极速版"
                TextUtils.equals(
                    installerPackageName,
                    "com.ss.android.article.lite"
                ) -> channel = "头条极速版"
                else -> channel = "其它"
            }

            LogUtils.iTag("wfx", "installerPackageName: $channel, packageName: $installerPackageName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun recordStartAppDay() {
        val mmkvStore = MmkvStore
        // The default "1970-1-1" can never equal a "yyyy-MM-dd" result, because that pattern pads
        // month and day to two digits, so the first run always writes.
        val proguard = mmkvStore.getString("startAppDay", "1970-1-1")
        val dateFormatter = "yyyy-MM-dd"
        val simpleDateFormat = SimpleDateFormat(dateFormatter)
        val time: String
        val date = Date()
        time = simpleDateFormat.format(date)
        // Both keys change only when the formatted day differs from the stored one, so
        // startAppTime keeps the time of the first launch on the current day.
        if (!TextUtils.isEmpty(time) and !TextUtils.isEmpty(time) && !TextUtils.equals(time, proguard)) {
            mmkvStore.putString("startAppDay", time)
            mmkvStore.putString(
                "startAppTime",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            )
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val resources = activity.resources
        // Forcing fontScale back to 1 keeps text sizes independent of the system font-size setting
        // before ScreenAdapter runs.
        if (resources != null && resources.configuration.fontScale != 1f) {//非默认值
            val configuration = resources.configuration
            configuration.fontScale = 1f  //设置默认
            resources.updateConfiguration(configuration,
                resources.displayMetrics)
        }
        ScreenAdapter.adaptActivity(activity)
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
