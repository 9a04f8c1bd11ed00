/*
 * Drives FullGameActivity, which hosts the game page in a WebView with a GameJsBridge, against a
 * local backend provided by the NoAdBackend rule. The first test loads the game config and opens
 * the screen directly. The others use openFullGame, which sets is_full_game on the server, starts
 * the app as a signed-in user through SignedInUser, waits for a readiness condition the test
 * chooses and dismisses the first question. The tests then call the bridge as the page would, and
 * check rewards, cooldown, hints, bans and account deletion through server state and the texts
 * shown.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.GameJsBridge
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.R
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.info.GameInfo
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.utils.repository.DataRepository
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.navigation.scope.ApplicationInstance
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FullGameActivityTest {
    @get:Rule
    val backend = NoAdBackend()
    /**
     * A getter, so it reads the rule's server for the current test.
     */
    private val server get() = backend.server

    @Test
    fun fullGameOpensTheGamePageWithItsJsBridge() {
        // As LaunchActivity does: the game config from Game/getGame into the shared view model,
        // the user into UserStore.
        var game: ResultResponse? = null
        // The answer arrives on the main looper, so the loop idles it every 20 ms until the
        // callback fires or 10 s pass.
        DataRepository.instance.getGameConfig(RuntimeEnvironment.getApplication().packageName, stringCallback { onResult { game = it } })
        val end = System.currentTimeMillis() + 10_000
        while (game == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // game!! fails the test if no answer came before the deadline.
        val gameInfo = GsonFactory.getGson().fromJson(game!!.data, GameInfo::class.java)
        ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java).gameInfo.value = gameInfo
        UserStore.setUserInfo(UserInfo(user_id = 1, username = "player"))

        val activity = backend.open(FullGameActivity::class.java).get()

        // The WebView is the first child of content_layout.
        val web = activity.findViewById<ViewGroup>(R.id.content_layout)!!.getChildAt(0) as WebView
        // The page loaded is the config's game_url.
        assertEquals(gameInfo.game_url, shadowOf(web).lastLoadedUrl)
        // The bridge is registered under the name android.
        assertTrue(shadowOf(web).getJavascriptInterface("android") is GameJsBridge)
    }

    /**
     * Supplies the idleUntil, await and signIn helpers used below.
     */
    private val user = SignedInUser.launch

    /** Starts the app with the full-screen game switched on . */
    private fun openFullGame(phone: String, atStart: () -> Unit = {}, ready: (FullGameActivity) -> Boolean): FullGameActivity {
        // is_full_game set to 1 makes the start lead to FullGameActivity, which the assertion
        // below checks.
        server.configure("com.game.mqmxjone", "is_full_game", 1)
        val intent = SignedInUser.start(server, phone)
        assertEquals(FullGameActivity::class.java.name, intent.component?.className)
        // Runs after sign-in and before the screen opens; the ban test uses it to mark the user.
        atStart()
        val game = backend.open(FullGameActivity::class.java, intent).get()
        // ready decides when the screen has finished its start-up work, for example a
        // permissionState above 0.
        user.idleUntil { ready(game) }
        // The usage-access question the screen asks first.
        SignedInUser.tap(game.window.decorView, game.getString(R.string.cancel))
        return game
    }

    /**
     * Reads the GameJsBridge registered on the game's WebView.
     */
    private fun bridge(game: FullGameActivity) =
        shadowOf(game.findViewById<ViewGroup>(R.id.content_layout)!!.getChildAt(0) as WebView).getJavascriptInterface("android") as GameJsBridge

    @Test
    fun aCoinRequestPaysStartsTheCooldownARequestDuringItShowsTheCountdownAndBackAsksBeforeLeaving() {
        val game = openFullGame("13800000031") { it.permissionState > 0 }
        // Calls the bridge as the page would, asking for a coin reward.
        bridge(game).callAndroid("""{"adName":"coin"}""")
        ShadowLooper.idleMainLooper()
        // Moves the looper clock 3 s forward to run the delayed steps the request starts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        SignedInUser.waitFor(game, "您的奖励正在等待您的领取")
        val info = user.await { done -> DataRepository.instance.getRewardList(stringCallback { onResult { done(it) } }) }
        // The user's coin balance on the server is now above 0.
        assertTrue(GsonFactory.getGson().fromJson(info.data, UserInfo::class.java).coin.toDouble() > 0)
        // The cooldown start the server holds must equal the screen's lastActionTime.
        assertEquals(game.lastActionTime, SignedInUser.cooldownAtBackend(game.lastActionTime))

        // A second request during the cooldown shows the countdown, which includes the draws left:
        // 9 after the one used.
        assertTrue(SignedInUser.requestCoins(game, bridge(game), "福利倒计时").contains("剩余福利: 9次"))

        // Back does not leave at once: the screen stays until the exit confirmation is tapped.
        game.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(game.isFinishing)
        SignedInUser.tap(game.window.decorView, game.getString(R.string.exit_game_ok))
        assertTrue(game.isFinishing)
    }

    @Test
    fun aDrawThatNamesACustomAdPlaysItsVideoAndPaysWhenTheUserComesBack() {
        // A custom platform name plus the adver JSON make the draw play the server's own video
        // instead of an SDK ad.
        backend.server.configure("com.game.mqmxjone", "ad_network_platform_name", "custom")
        backend.server.configure("com.game.mqmxjone", "adver", """{"play_url":"http://api.lottery-app.example/uploads/ad.mp4","tip":"看完领取","trans_id":"t1"}""")
        val game = openFullGame("13800000035") { it.permissionState > 0 }
        bridge(game).callAndroid("""{"adName":"coin"}""")
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        var video: Intent? = null
        user.idleUntil {
            // Takes the started-for-result intent only if it targets VideoPlayActivity; any other
            // activity keeps the loop waiting.
            video = shadowOf(game).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == VideoPlayActivity::class.java.name }
            video != null
        }
        assertEquals("http://api.lottery-app.example/uploads/ad.mp4", video!!.getStringExtra("play_url"))

        // Coming back from the video, even with RESULT_CANCELED, pays the reward.
        shadowOf(game).receiveResult(video, android.app.Activity.RESULT_CANCELED, null)
        SignedInUser.waitFor(game, "您的奖励正在等待您的领取")
        val info = user.await { done -> DataRepository.instance.getRewardList(stringCallback { onResult { done(it) } }) }
        assertTrue(GsonFactory.getGson().fromJson(info.data, UserInfo::class.java).coin.toDouble() > 0)
    }

    @Test
    fun aUserWithNoDrawsLeftGetsTheHint() {
        // Signed in first, so this user's draws can be used up before the screen opens.
        user.signIn(server, "13800000032")
        SignedInUser.useUpDraws()
        // Readiness here is stateFlag rather than permissionState.
        val game = openFullGame("13800000032") { it.stateFlag }
        // The coin request must end in the no-draws hint text.
        SignedInUser.requestCoins(game, bridge(game), game.getString(R.string.today_lucky_hint))
    }

    @Test
    fun aUserTheRiskCheckMarksIsBannedAndGetsTheTip() {
        // Banned after this start: the game's risk check marks the user.
        val game = openFullGame("13800000034", SignedInUser::ban) { PrivacySettings.isBlackListed() }
        SignedInUser.requestCoins(game, bridge(game), "检测到您设备存在风险，请退出重试")
        // The ban tip appears instead of the no-draws hint.
        assertFalse(SignedInUser.texts(game).contains(game.getString(R.string.today_lucky_hint)))
    }

    @Test
    fun deleteAccountFromTheBridgeSignsTheUserOut() {
        val game = openFullGame("13800000033") { it.permissionState > 0 }
        // Deleting the account from the bridge clears the stored user and leads to MainActivity.
        SignedInUser.deleteAccount(game, bridge(game))
        assertFalse(UserStore.isLoggedIn())
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
