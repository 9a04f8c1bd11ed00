/*
 * Drives each ad kind (splash, banner, reward, full-screen and feed) through the screens that show
 * it under Robolectric, and checks what the user sees and what the listeners report. Before each
 * test every ad kind is switched on with its code id. After each test pending requests are
 * settled, ads.fill is cleared and the SDK is restarted on the app's own config, so every test
 * starts alike. networks restarts the SDK on a mediation config that routes code ids to custom
 * network loaders. adIn, topOf and close find a placeholder ad by its AD text and tap its close
 * control, idling the main looper afterwards.
 */
package com.game.mqmxjone.merge

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.AdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.game.mqmxjone.AccountSteps
import com.game.mqmxjone.R
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.info.GameInfo
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.ui.activity.HomeActivity
import com.game.mqmxjone.ui.activity.LaunchActivity
import com.game.mqmxjone.utils.DialogHelper
import com.tiamosu.navigation.scope.ApplicationInstance
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Each ad kind through the screens that show it, on the ad stand-in's placeholder ads. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun switchesOn() {
        // MmkvStore.mmkv is cleared here and after each test, so no handle from an earlier test's
        // application is reused.
        MmkvStore.mmkv = null
        GmAdConfig.setAdEnabled(true)
        GmAdConfig.setSplashId("100000002"); GmAdConfig.setSplashEnabled(true)
        GmAdConfig.setRewardId("100000001"); GmAdConfig.setRewardEnabled(true)
        GmAdConfig.setInsertId("100000005"); GmAdConfig.setInsertEnabled(true)
        GmAdConfig.setNativeId("100000003"); GmAdConfig.setNativeEnabled(true)
        GmAdConfig.setBannerId("100000004"); GmAdConfig.setBannerEnabled(true)
    }

    @After
    fun fills() {
        // Lets the answers to this test's requests land before the next test's set-up.
        AccountSteps.settle()
        System.clearProperty("ads.fill")
        // Restarts the SDK on the config the app builds itself, undoing any config set by
        // networks.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), AdManagerHolder.buildConfig(RuntimeEnvironment.getApplication()))
        MmkvStore.mmkv = null
    }

    /**
     * Starts the SDK on a mediation config that names a custom network's loader for each code id
     * given, with the stand-in's own fill off, so every ad shown comes through an adapter.
     */
    private fun networks(vararg loaders: Pair<String, String>) {
        val custom = JSONObject()
        // Each entry is keyed by code id, names the loader class and uses one adn_slot_id for all;
        // for example "100000001" to X gives {"100000001":{"class_name":X,"adn_slot_id":"7001"}}.
        for ((codeId, loader) in loaders) custom.put(codeId, JSONObject().put("class_name", loader).put("adn_slot_id", "7001"))
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("1").useMediation(true)
            .setMediationConfig(MediationConfig.Builder().setCustomLocalConfig(custom).build()).build())
        System.setProperty("ads.fill", "false")
    }

    /** The placeholder ad inside [root] (its "AD" block), or null. */
    private fun adIn(root: View?): View? {
        // The placeholder ad is the parent of a TextView whose text is exactly AD.
        if (root is TextView && root.text == "AD") return root.parent as View
        // Depth-first in child order; the first match found is returned.
        if (root is ViewGroup) for (i in 0 until root.childCount) adIn(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun close(ad: View) {
        val found = ArrayList<View>()
        // The close control is found by its content description; single throws unless there is
        // exactly one.
        ad.findViewsWithText(found, "关闭广告", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        // Runs what the click posted, so its effects are visible on return.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The ad shown over [activity]: the last view laid over its content. */
    private fun topOf(activity: Activity): View {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The last child of the content view is the one added last over the screen; the !! fails
        // the test if that child holds no placeholder ad.
        return adIn(content.getChildAt(content.childCount - 1))!!
    }

    private fun home(): HomeActivity {
        // A signed-in user and a game config with status 1 are set before HomeActivity is built,
        // so the screen finds them as it starts.
        UserStore.setUserInfo(UserInfo(name = "玩家", username = "13800000000", coin = "12"))
        ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java).gameInfo.value = GameInfo(status = 1)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theSdkStartsOnTheAppsConfigThroughTheBridgeLayer() {
        AdManagerHolder.initialize(RuntimeEnvironment.getApplication())
        assertTrue(TTAdSdk.isInitSuccess())
    }

    @Test
    fun theSplashAdHoldsTheLaunchPastItsTimeoutAndLeadsOnWhenClosed() {
        PrivacySettings.setShowPrivacy(false)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Advances the main looper's clock by 1.6 s, enough here for the splash ad to load and
        // show.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        val container = activity.findViewById<FrameLayout>(R.id.launch_ad_container)!!
        val ad = adIn(container)
        assertNotNull(ad)
        assertEquals(View.VISIBLE, container.visibility)
        // The clock now stands at 3.6 s, yet no next activity has started, because the ad is still
        // showing.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS) // past the launch's 2.5 s timeout
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        close(ad!!)
        assertNull(adIn(container))
        // Closing the ad is what starts the next screen.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun withNoFillTheLaunchLeadsOnAtItsTimeoutWithoutAnAd() {
        System.setProperty("ads.fill", "false")
        PrivacySettings.setShowPrivacy(false)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // 4.1 s passes the launch timeout; with no fill no ad shows, and the next screen starts
        // anyway.
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS)
        assertNull(adIn(activity.findViewById(R.id.launch_ad_container)))
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun homeShowsItsBannerWhichItsCloseControlRemoves() {
        val banner = home().findViewById<FrameLayout>(R.id.banner)!!
        assertEquals(View.VISIBLE, banner.visibility)
        // The express ad's view is the template engine's: texts bound to the ad's data, a dislike control.
        val ad = adIn(banner) as ViewGroup
        // Child 1 is the rating text bound from the ad's data; child 5 is the dislike control,
        // which is given a raw down and up touch at (1, 1).
        assertEquals("好评 4.5", (ad.getChildAt(1) as TextView).text.toString())
        val now = SystemClock.uptimeMillis()
        ad.getChildAt(5).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ad.getChildAt(5).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The dislike removes the express view, leaving the banner container empty.
        assertEquals(0, banner.childCount)
    }

    @Test
    fun theRewardAdPaysWithTheSlotsEcpmInfoOnlyWhenClosedAfterShowing() {
        val activity = home()
        val reward = TTAdReward()
        // paid keeps the ecpm info and trans id that the reward callback passes; closed and shown
        // record the other two callbacks, in the order initListener takes them.
        var paid: Pair<MediationAdEcpmInfo, String>? = null
        var shown = false
        var closed = false
        reward.initRewardVideoListener()
        reward.initListener({ info, transId -> paid = info to transId }, { closed = true }, { shown = true })
        reward.loadAd(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(reward.isAdReady())

        reward.showAd(activity, reward.rewardAd!!)
        assertTrue(shown)
        // Showing uses up the loaded ad, so none is ready until another is loaded.
        assertFalse(reward.isAdReady())
        // No reward yet: it is paid only when the ad is closed after showing.
        assertNull(paid)
        close(topOf(activity))
        assertTrue(closed)
        // The ecpm info names the reward code id set in switchesOn, and the trans id is not empty.
        assertEquals("100000001", paid!!.first.slotId)
        assertTrue(paid!!.second.isNotEmpty())
    }

    /** Loads the app's full-screen ad, asks to show it twice and closes it: the closes it reported. */
    private fun fullScreenCloses(activity: Activity): Int {
        val insert = TTAdInsert()
        var closed = 0
        insert.initFullScreenListener()
        // Counts every close reported.
        insert.initShowListener { closed++ }
        insert.loadAd(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        insert.showAd(activity)
        // A second showAd must not show another ad: one shown ad gives the one close the callers
        // expect.
        insert.showAd(activity)
        close(topOf(activity))
        // Once shown, the ad is no longer ready.
        assertFalse(insert.isAdReady())
        return closed
    }

    @Test
    fun theFullScreenAdShowsOnceAndReportsItsClose() {
        assertEquals(1, fullScreenCloses(home()))
    }

    @Test
    fun theCoinDialogShowsItsFeedAd() {
        val activity = home()
        // The coin dialog's coin_native slot holds a feed ad.
        DialogHelper.showCoinDialog(activity, "恭喜你获得金币1")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(adIn(activity.window.decorView.findViewById(R.id.coin_native)))
    }

    @Test
    fun withTheAdSwitchOffOrNoFillNoBannerOrRewardAdLoads() {
        // With the master ad switch off, no banner is loaded.
        GmAdConfig.setAdEnabled(false)
        assertNull(adIn(home().findViewById(R.id.banner)))

        GmAdConfig.setAdEnabled(true)
        // The switch is on again but there is no fill: the banner stays empty and the reward ad
        // never becomes ready.
        System.setProperty("ads.fill", "false")
        val activity = home()
        assertNull(adIn(activity.findViewById(R.id.banner)))
        val reward = TTAdReward()
        reward.initRewardVideoListener()
        reward.loadAd(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(reward.isAdReady())
    }

    @Test
    fun gdtRewardAdPaysWhenClosedAndKsFeedAdShowsInTheCoinDialog() {
        // Routes the reward code id to the gdt reward loader and the feed code id to the ks native
        // loader, so both ads come through adapters.
        networks("100000001" to "com.bytedance.msdk.adapter.gdt.GdtRewardLoader",
            "100000003" to "com.bytedance.msdk.adapter.ks.KsNativeLoader")
        val activity = home()
        val reward = TTAdReward()
        var paid = false
        var closed = false
        reward.initRewardVideoListener()
        // Only the reward and close callbacks are given here.
        reward.initListener({ _, _ -> paid = true }, { closed = true })
        reward.loadAd(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(reward.isAdReady())
        reward.showAd(activity, reward.rewardAd!!)
        assertFalse(reward.isAdReady())
        assertFalse(paid)
        close(topOf(activity))
        // Both the reward and the close are reported when the ad closes.
        assertTrue(paid && closed)

        DialogHelper.showCoinDialog(activity, "恭喜你获得金币1")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val feed = activity.window.decorView.findViewById<ViewGroup>(R.id.coin_native)
        // The feed ad in the dialog has its own close control, which removes it.
        close(adIn(feed)!!)
        assertNull(adIn(feed))
    }

    @Test
    fun gdtFullScreenRewardBannerAndSplashAdsShowAndCloseThroughTheInterstitialBridges() {
        // Routes four code ids to gdt loaders: interstitial, reward video, banner and splash.
        networks("100000005" to "com.bytedance.msdk.adapter.gdt.GdtInterstitialLoader",
            "100000001" to "com.bytedance.msdk.adapter.gdt.GdtRewardVideoLoader",
            "100000004" to "com.bytedance.msdk.adapter.gdt.GdtBannerLoader",
            "100000002" to "com.bytedance.msdk.adapter.gdt.GdtSplashLoader")
        val activity = home()
        val banner = activity.findViewById<FrameLayout>(R.id.banner)!!
        close(adIn(banner)!!)
        assertEquals(0, banner.childCount)

        // The same full-screen flow as on the default network reports one close.
        assertEquals(1, fullScreenCloses(activity))

        val reward = TTAdReward()
        var paid = false
        var closed = 0
        reward.initRewardVideoListener()
        reward.initListener({ _, _ -> paid = true }, { closed++ })
        reward.loadAd(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        reward.showAd(activity, reward.rewardAd!!)
        close(topOf(activity))
        assertTrue(paid)
        // The close is reported exactly once.
        assertEquals(1, closed)

        // The same splash check as the default-network test, with the ad coming from the gdt
        // splash loader: at 3.6 s no screen has started, and closing the ad starts one.
        PrivacySettings.setShowPrivacy(false)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        val container = launch.findViewById<FrameLayout>(R.id.launch_ad_container)!!
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        close(adIn(container)!!)
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun gdtSelfRenderFeedAdTakesTheCoinDialogsSelfRenderPath() {
        // The gdt native loader gives a self-render feed ad, so no placeholder ad appears in
        // coin_native and the dialog shows its self-render tip text instead.
        networks("100000003" to "com.bytedance.msdk.adapter.gdt.GdtNativeLoader")
        val activity = home()
        DialogHelper.showCoinDialog(activity, "恭喜你获得金币1")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(adIn(activity.window.decorView.findViewById(R.id.coin_native)))
        val tip = ArrayList<View>()
        activity.window.decorView.findViewsWithText(tip, "自渲染信息流", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, tip.size)
    }

    @Test
    fun ksSelfRenderBannerShowsThePlaceholderAndReportsItsVideoStartAndEndThroughTheBridge() {
        networks("100000004" to "com.bytedance.msdk.adapter.ks.KsNativeLoader")
        val banner = home().findViewById<FrameLayout>(R.id.banner)!!
        // Reads the KsAdSDK tag's log messages afresh, as a set, on each call.
        val reports = { ShadowLog.getLogsForTag("KsAdSDK").map { it.msg }.toSet() }
        // Showing the banner has logged video start; closing it adds video end.
        assertEquals(setOf("video start"), reports())
        close(adIn(banner)!!)
        assertEquals(0, banner.childCount)
        assertEquals(setOf("video start", "video end"), reports())
    }
}
