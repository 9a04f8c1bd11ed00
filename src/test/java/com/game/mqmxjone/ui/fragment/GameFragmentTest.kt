/*
 * Tests the game screen's bridge between the web page and native code under Robolectric. Each test
 * signs a new user in, opens the game from home, and then calls the JavaScript interface
 * registered on the WebView as a page would. It then checks the dialogs, the coins, the cooldown,
 * sign-out and the game center. openGame waits on a predicate over the GameFragment, so no call is
 * made before the fragment's start-up requests answer. Backend settings must be configured before
 * openGame.
 */
package com.game.mqmxjone.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.game.mqmxjone.ui.activity.NoAdBackend
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.GameJsBridge
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.R
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.ui.activity.GameActivity
import com.game.mqmxjone.ui.activity.GameListActivity
import com.game.mqmxjone.ui.activity.LaunchActivity
import com.game.mqmxjone.ui.activity.MainActivity
import com.game.mqmxjone.ui.activity.SignedInUser
import com.game.mqmxjone.utils.repository.DataRepository
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tornebex.common.ext.stringCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {
    @get:Rule
    val backend = NoAdBackend()
    private val user = SignedInUser.launch
    /**
     * Read through a getter, so every use takes the shadow of the application that is current at
     * that moment.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** From the start: home, then the game; returns the game once its start-up answers are in. */
    private fun openGame(phone: String, atHome: () -> Unit = {}, ready: (GameFragment) -> Boolean = { it.retryCount > 0 }): GameActivity {
        // ready defaults to retryCount > 0, which the tests take to mean the start-up answers have
        // arrived. Tests that need the ad loaded, the banner shown or the ban in place pass their
        // own predicate.
        val game = backend.open(GameActivity::class.java, SignedInUser.fromHome(backend.server, phone, R.id.btn_join, atHome)).get()
        user.idleUntil { ready(game.supportFragmentManager.fragments[0] as GameFragment) }
        return game
    }

    /**
     * The page reaches native code through the interface registered under the name android, and
     * Robolectric's WebView shadow keeps that object so the test can call it directly.
     */
    private fun bridge(game: GameActivity): GameJsBridge =
        shadowOf(web(game)).getJavascriptInterface("android") as GameJsBridge

    /**
     * The WebView is taken as the first child of web_container and is looked up again on every
     * call.
     */
    private fun web(game: GameActivity) = game.findViewById<ViewGroup>(R.id.web_container)!!.getChildAt(0) as WebView

    @Test
    fun aCoinRequestPaysShowsTheCoinDialogStartsTheCooldownAndARequestDuringItShowsTheCountdown() {
        // With both bounds at 2, the cooldown is fixed at 2 minutes, checked below as lastTime =
        // 120000.
        backend.server.configure("com.game.mqmxjone", "star_countdown2", 2)
        backend.server.configure("com.game.mqmxjone", "over_countdown2", 2)
        val game = openGame("13800000021")
        // This is the JSON a page sends to ask for coins; adName coin picks the coin flow, whose
        // dialog has btn_watch.
        bridge(game).callAndroid("""{"adName":"coin"}""")
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch)!!.performClick()
        // With ads off, 3 seconds of looper time let the watch step finish before the test looks
        // for the payout text.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val shown = SignedInUser.waitFor(game, "恭喜你获得金币")
        val price = Regex("恭喜你获得金币([0-9.]+)").find(shown)!!.groupValues[1].toDouble()

        val info = user.await { done -> DataRepository.instance.getRewardList(stringCallback { onResult { done(it) } }) }
        assertEquals(price, GsonFactory.getGson().fromJson(info.data, UserInfo::class.java).coin.toDouble(), 0.001)
        val fragment = game.supportFragmentManager.fragments[0] as GameFragment
        // lastTime holds the cooldown length, and startTime is read as the cooldown's end, which
        // the backend must hold too.
        assertEquals(2 * 60_000L, fragment.lastTime)
        val until = fragment.startTime
        assertEquals(until, SignedInUser.cooldownAtBackend(until))

        SignedInUser.tap(game.window.decorView, game.findViewById<android.widget.TextView>(R.id.coin_tvEnsure)!!.text.toString())
        // Confirming the coin dialog tells the page that the ad has closed, by evaluating
        // adCloseCallGame in the WebView.
        assertTrue(shadowOf(web(game)).lastEvaluatedJavascript.startsWith("adCloseCallGame("))

        // A second request during the cooldown shows the countdown, and its text also reports 9
        // uses left after the first.
        assertTrue(SignedInUser.requestCoins(game, bridge(game), "福利倒计时").contains("剩余福利: 9次"))
    }

    @Test
    fun withTheRewardAdOnACoinRequestShowsTheAdAndPaysWhenItIsClosed() {
        backend.server.configure("com.game.mqmxjone", "ad_incentive_video_status", 1)
        // The predicate also waits for the reward ad to load, so the watch button has an ad ready
        // to show.
        val game = openGame("13800000025") { it.retryCount > 0 && it.adReward.isAdReady() }
        bridge(game).callAndroid("""{"adName":"coin"}""")
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch)!!.performClick()
        // isAdReady turning false means the ad is now showing, and closing it is what pays.
        user.idleUntil { !(game.supportFragmentManager.fragments[0] as GameFragment).adReward.isAdReady() }
        SignedInUser.closeAd(game)
        val shown = SignedInUser.waitFor(game, "恭喜你获得金币")
        val price = Regex("恭喜你获得金币([0-9.]+)").find(shown)!!.groupValues[1].toDouble()
        val info = user.await { done -> DataRepository.instance.getRewardList(stringCallback { onResult { done(it) } }) }
        assertEquals(price, GsonFactory.getGson().fromJson(info.data, UserInfo::class.java).coin.toDouble(), 0.001)
    }

    @Test
    fun aUserWithNoDrawsLeftGetsTheHint() {
        user.signIn(backend.server, "13800000022")
        SignedInUser.useUpDraws()
        // This test waits on bannerShown rather than the default retryCount predicate.
        val game = openGame("13800000022", ready = { it.bannerShown })
        // Only the request and the hint it looks for matter here, and the returned text is not
        // checked further.
        SignedInUser.requestCoins(game, bridge(game), game.getString(R.string.today_lucky_hint))
    }

    @Test
    fun aUserTheRiskCheckMarksIsBannedAndGetsTheTip() {
        // Banned after this start: the game's risk check marks the user.
        val game = openGame("13800000023", SignedInUser::ban) { PrivacySettings.isBlackListed() }
        SignedInUser.requestCoins(game, bridge(game), "检测到您设备存在风险，请退出重试")
        // A banned user gets only the tip: either no dialog was ever shown, or the latest one is
        // already closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun deleteAccountFromTheBridgeSignsTheUserOut() {
        val game = openGame("13800000024")
        SignedInUser.deleteAccount(game, bridge(game))
        assertFalse(UserStore.isLoggedIn())
        // After the delete, MainActivity must be the next started activity.
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
    }

    @Test
    fun theGameCenterListsTheGamesLaunchesAnInstalledOneAndHandsAnotherToTheInstaller() {
        val game = openGame("13800000026")
        // gameCenter only records a start of GameListActivity, so the test builds that activity
        // itself from the recorded intent.
        bridge(game).gameCenter()
        ShadowLooper.idleMainLooper()
        val list = backend.open(GameListActivity::class.java, app.nextStartedActivity).get().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list holds three games once it has loaded. The row helper returns the one row
        // showing a name, and single fails when none or several match.
        user.idleUntil { list.childCount == 3 }
        fun row(name: String) = (0 until list.childCount).map(list::getChildAt).single { shows(it, name) }
        // The installed game shows the start label, and the other two show the download label.
        assertTrue(shows(row("萌趣冒险家"), "启动") && shows(row("水果连连看"), "下载") && shows(row("方块消消乐"), "下载"))

        row("萌趣冒险家").performClick()
        assertEquals(LaunchActivity::class.java.name, app.nextStartedActivity.component?.className)
        row("水果连连看").performClick()
        // Tapping a game that is not installed downloads it first, so the test waits until the
        // install intent is recorded. The apk MIME type routes that intent to the installer, and
        // the file it points at holds the text the backend served.
        user.idleUntil { app.peekNextStartedActivity() != null }
        val install = app.nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("stand-in package com.game.fruitlink.apk", File(install.data!!.path!!).readText())
    }

    /**
     * The text is matched as a case-insensitive substring against any view under the given view.
     */
    private fun shows(view: View, text: String) = ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
