/*
 * Drives the app's launch screen: it fetches the game configuration and the user's reward data,
 * then shows either the privacy dialog or a splash ad, and finally opens the right next screen.
 * Both network callbacks and the delayed privacy-or-splash step run independently and meet in
 * navigateToNextScreen. That method reads the shared flags isAdShowing, isUserInfoLoaded and
 * hasNavigated and the game info held in sharedViewModel. SDK start-up is split into an early
 * batch, run after privacy consent, and a late batch guarded by the persisted "isInitSdk" flag so
 * it runs at most once per install.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.tornebex.common.ext.initImageLoader
import com.tornebex.common.ext.loadRoundResource
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.startup.AppInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrefsManager
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getDrawable
import com.bytedance.sdk.commonsdk.biz.proguard.notification.NotificationHelper
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.IpLocationBean
import com.game.mqmxjone.config.Configurator
import com.game.mqmxjone.databinding.ActivityLaunchBinding
import com.game.mqmxjone.info.GameInfo
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.merge.TTAdSplash
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.utils.DialogHelper
import com.game.mqmxjone.utils.repository.DataRepository
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

class LaunchActivity : BaseActivity() {
    private val dataBinging by activityViewBinding<ActivityLaunchBinding>()

    private var hasNavigated = false         // 避免重复跳转

    /**
     * True from the moment a splash ad is loaded until its close callback fires; while it is set,
     * navigateToNextScreen returns early, so the timeout cannot cut a visible ad short.
     */
    private var isAdShowing = false
    /**
     * Written only by the reward-list callback; if that response arrives after navigation, the
     * value it sets is never read.
     */
    private var isUserInfoLoaded = false

    private val splashAd by lazy { TTAdSplash() }


    companion object {
        /**
         * 开屏广告等待的最大时长（毫秒），超时未跳转则尝试直接跳转页面
         */
        private const val SPLASH_AD_TIMEOUT_MS = 2500L

        /**
         * Delay before the privacy or splash step, which gives the config and user requests
         * started alongside it time to answer first.
         */
        private const val PRIVACY_CHECK_DELAY_MS = 1500L
    }

    /**
     * Returning false stops the rest of the activity's creation, as the base class contract here
     * implies.
     */
    override fun onPrepareCreate(savedInstanceState: Bundle?): Boolean {
        if (!super.onPrepareCreate(savedInstanceState)) {
            return false
        }

        // A launcher MAIN intent arriving when this activity is not the task root means the app is
        // already running; finishing brings the existing task forward instead of starting the
        // launch flow again.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return false
            }
        }

        initImageLoader()
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_launch)
    }

    override fun initView(rootView: View?) {
        dataBinging.launchYear.loadRoundResource(R.mipmap.icon_old_year_sixteen)
        dataBinging.addictedText.background = R.color.black.getDrawable()

        // 1.5秒后进入隐私弹框或开屏广告
        postDelayed({ showPrivacyOrSplash() }, PRIVACY_CHECK_DELAY_MS)

        // 请求配置与用户信息
        requestGameInfo()
        // Both requests are asynchronous; their results feed GmAdConfig and isUserInfoLoaded,
        // which the delayed step reads later.
        requestUserInfo()

        NotificationHelper.getInstance().showOngoingNotification(this)
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig { statusBarDarkFont(true) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the ad views after super.onDestroy detaches any splash ad view still held by
        // the container.
        releaseResources()
    }

    override fun initData() {
    }

    /**
     * 页面销毁时移除开屏广告视图
     */
    private fun releaseResources() {
        findViewById<ViewGroup>(R.id.launch_ad_container)?.removeAllViews()
    }

    /**
     * Stores the server game config in the view model, the WeChat settings, prefs and GmAdConfig,
     * in that order; on failure or bad JSON nothing is stored.
     */
    private fun requestGameInfo() {
        // The !! throws if AppUtils cannot return app info for this package.
        val bundleId = AppUtils.getAppInfo()?.packageName!!
        DataRepository.instance.getGameConfig(bundleId, stringCallback {
            onResult { result ->
                if (!result.isSuccess) return@onResult
                val gameInfo = result.data?.let { data ->
                    try {
                        GsonFactory.getGson().fromJson<GameInfo>(data, object : TypeToken<GameInfo>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: return@onResult
                sharedViewModel.gameInfo.value = gameInfo
                Configurator.getInstance().setWxAppId(gameInfo.wx_appid).setWxSecret(gameInfo.wx_secert)
                // For example, wx_appid "a" with an empty wx_secert stores 0, so WeChat login
                // counts as enabled only when both values are present.
                if (gameInfo.wx_appid.isNotEmpty() && gameInfo.wx_secert.isNotEmpty()) {
                    PrefsManager.getInstance(this@LaunchActivity).putInt("is_wx_login",1)
                }else {
                    PrefsManager.getInstance(this@LaunchActivity).putInt("is_wx_login",0)
                }
                PrefsManager.getInstance(this@LaunchActivity).putInt("is_full_game",gameInfo.is_full_game)
                saveAdConfig(gameInfo)
                // This starts the late SDK batch only after privacy was accepted in an earlier
                // session; on a first launch the agree callback reaches the same check through
                // scheduleInitAdSdk.
                val shouldInit = !MmkvStore.getBoolean("isInitSdk") && !PrivacySettings.isShowPrivacy()
                if (shouldInit) {
                    MmkvStore.putBoolean("isInitSdk", true)
                    scheduleLateInitAdSdk()
                }
            }
        })
    }

    /**
     * Success is judged by the exact message text rather than a status flag, so any other message
     * clears the stored user.
     */
    private fun requestUserInfo() {
        DataRepository.instance.getRewardList(stringCallback {
            onResult { result ->
                val isSuccess = TextUtils.equals(result.msg, "获取成功")
                if (isSuccess) {
                    val userInfo = result.data?.let { data ->
                        try {
                            GsonFactory.getGson().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // A parse failure still counts as loaded, with a null user stored and the
                    // blacklist flag set to false.
                    UserStore.setUserInfo(userInfo)
                    // Only can_lottery equal to 0 marks the user as blacklisted; a null user
                    // leaves the flag false.
                    PrivacySettings.setBlackListed(userInfo?.can_lottery == 0)
                    isUserInfoLoaded = true
                } else {
                    UserStore.clearUser()
                    isUserInfoLoaded = false
                }
            }
        })

        // The IP check runs on its own thread, off the main thread.
        Thread { checkIpLocationChanged() }.start()
    }


    private fun showPrivacyOrSplash() {
        if (PrivacySettings.isShowPrivacy()) {
            showPrivacy()
        } else {
            showAd()
        }
    }

    /**
     * The flow is as follows: with splash ads disabled, the app navigates at once. Otherwise the
     * ad loads, and a fallback timer fires 2500 ms later, which is about 4000 ms after initView.
     */
    private fun showAd() {
        if (!GmAdConfig.isSplashEnabled) {
            navigateToNextScreen()
            return
        }
        // The load callback always sets isAdShowing, so a late ad load still blocks any navigation
        // that has not yet happened.
        splashAd.loadSplashAd(this, statusBarHeight) { ad ->
            isAdShowing = true
            // If the timeout has already navigated away, the loaded ad is not shown.
            if (!hasNavigated) {
                dataBinging.launchAdContainer.visibility = View.VISIBLE
                splashAd.showSplashAd(ad, dataBinging.launchAdContainer, onSplashAdShow = {
                    isAdShowing = true
                }, onSplashAdClose = {
                    isAdShowing = false
                    navigateToNextScreen()
                })
            }
        }
        // 超时保护：无论广告是否展示，到达超时时间后都尝试进入下一屏
        postDelayed({ navigateToNextScreen() }, SPLASH_AD_TIMEOUT_MS)
    }

    /**
     * The hasNavigated guard makes the timeout, the ad close and the privacy consent paths
     * converge on a single transition; whichever comes first wins.
     */
    private fun navigateToNextScreen() {
        if (isAdShowing || hasNavigated) return
        hasNavigated = true

        // For example, with user info loaded and is_full_game 1 the app opens FullGameActivity.
        // Without user info but with both WeChat values set, it opens WxLoginActivity.
        if (isUserInfoLoaded){
            val gameInfo = sharedViewModel.gameInfo.value
            if(gameInfo != null && gameInfo.is_full_game == 1){
                val intent = Intent(this, FullGameActivity::class.java)
                startActivity(intent)
            }else {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
            }
        }else {
            // A missing game config, because the request failed or has not returned yet, also
            // lands here and opens MainActivity.
            if (sharedViewModel.gameInfo.value?.wx_appid.isNullOrEmpty() || sharedViewModel.gameInfo.value?.wx_secert.isNullOrEmpty()) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, WxLoginActivity::class.java)
                startActivity(intent)
            }
        }
        finish()
    }

    /**
     * Denying only shows a tip and schedules no navigation, so the user stays on this screen.
     */
    private fun showPrivacy() {
        DialogHelper.showPrivacy(this, denyCallback = {
            PopTip.show("不同意将无法使用我们的服务")
        }, agreeCallback = {
            PrivacySettings.setShowPrivacy(false)
            PrefsManager.getInstance(this).putBoolean("isFirstStartApp",false)
            scheduleInitAdSdk()
            navigateToNextScreen()
        })
    }

    private fun scheduleInitAdSdk() {
        // This batch runs on every consent, while the late batch below is gated by the "isInitSdk"
        // flag.
        MainThread2.runAsync {
            AppInitializer.initDownloader(this)
            AppInitializer.preInitUmeng(this)
            AppInitializer.initDialogX(this)
            AppInitializer.initServices(application)
            AppInitializer.initSecurityDevice(application)

            // 仅初始化一次
            val shouldInit = !MmkvStore.getBoolean("isInitSdk") && !PrivacySettings.isShowPrivacy()
            if (shouldInit) {
                MmkvStore.putBoolean("isInitSdk", true)
                scheduleLateInitAdSdk()
            }
        }
    }

    /**
     * Each ad type is enabled only when its status equals 1, and every id is trimmed of
     * surrounding whitespace before it is stored.
     */
    private fun saveAdConfig(gameInfo: GameInfo) {
        GmAdConfig.setAdEnabled(gameInfo.ad_status == 1)
        GmAdConfig.setAppId(gameInfo.game_ad_app_id.trim())
        // The app key is taken from game_app_name.
        GmAdConfig.setAppKey(gameInfo.game_app_name.trim())

        GmAdConfig.setRewardEnabled(gameInfo.ad_incentive_video_status == 1)
        GmAdConfig.setRewardId(gameInfo.ad_incentive_video_code_id.trim())

        GmAdConfig.setSplashEnabled(gameInfo.ad_open_screen_video_status == 1)
        GmAdConfig.setSplashId(gameInfo.ad_open_screen_video_code_id.trim())

        GmAdConfig.setInsertEnabled(gameInfo.ad_plaque_status == 1)
        GmAdConfig.setInsertId(gameInfo.ad_plaque_code_id.trim())

        GmAdConfig.setBannerEnabled(gameInfo.ad_banner_status == 1)
        GmAdConfig.setBannerId(gameInfo.ad_banner_code_id.trim())

        // The native slot is filled from the full-screen video status and code id.
        GmAdConfig.setNativeEnabled(gameInfo.ad_full_screen_video_status == 1)
        GmAdConfig.setNativeId(gameInfo.ad_full_screen_video_code_id.trim())
    }

    private fun scheduleLateInitAdSdk() {
        MainThread2.runAsync {
            AppInitializer.initCrashReporter(application)
            AppInitializer.initAppLog(this)
        }
    }

    /**
     * Builds one preload request each for the reward id and the native id; an unset id gives an
     * empty id list for that request.
     */
    private fun preloadMediationAds() {
        val rewardAdSlot = AdSlot.Builder().build()
        val rewardIds = arrayListOf<String>()
        GmAdConfig.rewardId?.let { rewardIds.add(it) }
        val rewardPreloadInfo = MediationPreloadRequestInfo(
            7,
            rewardAdSlot,
            rewardIds
        )

        val nativeAdSlot = AdSlot.Builder().build()
        val nativeIds = arrayListOf<String>()
        GmAdConfig.nativeId?.let { nativeIds.add(it) }
        val nativePreloadInfo = MediationPreloadRequestInfo(
            5,
            nativeAdSlot,
            nativeIds
        )

        val preloadInfoList = arrayListOf<IMediationPreloadRequestInfo>(rewardPreloadInfo, nativePreloadInfo)
        TTAdSdk.getMediationManager().preload(
            this,
            preloadInfoList,
            2,
            2
        )
    }

    /**
     * The lookup runs when no origipquery is stored yet, or when it differs from the current
     * public IP. With a stored value equal to the current one, no request is made.
     */
    private fun checkIpLocationChanged() {
        val currentIp = fetchPublicIp()
        val isOrigIpQueryEmpty = UserStore.getIpLocation()?.origipquery == null
        val origIpQuery = UserStore.getIpLocation()?.origipquery
        val isOrigIpQueryChanged = origIpQuery != null && origIpQuery != currentIp

        if (isOrigIpQueryEmpty || isOrigIpQueryChanged) {
            DataRepository.instance.queryIp(
                currentIp.toString(),
                stringCallback {
                    onResult {
                        // Gson returns null for null data, which the check below treats like an
                        // empty list.
                        val list = Gson().fromJson<List<IpLocationBean>>(it.data, object : TypeToken<List<IpLocationBean>>() {}.type)
                        // Only the first entry is kept, and an empty or missing list (a failed
                        // request) leaves the stored value untouched.
                        if(!list.isNullOrEmpty()){
                            UserStore.setIpLocation(list.get(0))
                        }
                    }
                }
            )
        }
    }
}
