/*
 * Shared steps for screen tests that need a signed-in user. start runs sign-in and the launch and
 * returns the intent the launch routed to, and fromHome goes on from HomeActivity with one tap.
 * The other helpers read screen text, tap controls or drive backend calls. All waits go through
 * one LaunchActivityTest instance, so they share its ten-second limit and its frozen looper clock.
 * NoAdBackend is a JUnit rule: it starts the server with the reward ad off, and after the test it
 * destroys the screens opened through open, settles account steps, stops the server and resets the
 * store.
 */
package com.game.mqmxjone.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.GameJsBridge
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.AccountSteps
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.NextTimeBean
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.bean.RaffleStatisticsBean
import com.game.mqmxjone.bean.UserLotteryBean
import com.game.mqmxjone.bean.UserStatisticsAesBean
import com.game.mqmxjone.utils.repository.DataRepository
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.navigation.scope.ApplicationInstance
import com.tornebex.common.ext.stringCallback
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A user who signed in earlier starts the app; the screens' texts and taps as the user meets them. */
object SignedInUser {
    /**
     * Only this instance's helper methods are used; none of its tests run from here.
     */
    val launch = LaunchActivityTest()

    /** Signs [phone] in, starts the app from its launcher and returns the screen it routes to. */
    fun start(server: BackendServer, phone: String): Intent {
        // Resets the store and turns off both show-privacy and black-listed before signing in, so
        // the launch starts from a known state.
        MmkvStore.mmkv = null
        PrivacySettings.setShowPrivacy(false)
        PrivacySettings.setBlackListed(false)
        launch.signIn(server, phone)
        val shared = ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
        // gameInfo outlives activities in the application-scoped view model. Clearing it makes the
        // wait below see this launch's result rather than an earlier test's.
        shared.gameInfo.value = null
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        launch.idleUntil { shared.gameInfo.value != null && UserStore.getUserInfo()?.username?.isNotEmpty() == true }
        // Five seconds of looper time let the delayed route fire, so nextStartedActivity is the
        // screen the launch routed to.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** From the start: home, where [signedIn] runs, then a tap on [entry]; returns the screen it opens. */
    fun fromHome(server: BackendServer, phone: String, entry: Int, signedIn: () -> Unit = {}): Intent {
        // Sign-in, the launch and HomeActivity are all done before signedIn runs, so that callback
        // acts with the home screen already up.
        val home = Robolectric.buildActivity(HomeActivity::class.java, start(server, phone)).setup()
        signedIn()
        home.get().findViewById<View>(entry)!!.performClick()
        // Home is paused and stopped as it would be when the tapped screen opens over it.
        home.pause().stop()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Every text the activity shows, the dialogs laid over it included. */
    fun texts(activity: Activity): String {
        val out = StringBuilder()
        fun walk(view: View) {
            // Views that are not VISIBLE are skipped along with their children, so hidden pages
            // add no text.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) out.append(view.text).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out.toString()
    }

    /** Runs the main looper until the activity shows [text]. */
    fun waitFor(activity: Activity, text: String): String {
        // Returns the full text once it contains the wanted text, or the text at timeout so the
        // caller's check can show what was there.
        launch.idleUntil { texts(activity).contains(text) }
        return texts(activity)
    }

    /** The game page asks for coins; runs the main looper until the activity shows [text]. */
    fun requestCoins(game: Activity, bridge: GameJsBridge, text: String): String {
        // The JSON is the same call a game page makes through the bridge; the coin result then
        // appears on the activity.
        bridge.callAndroid("""{"adName":"coin"}""")
        return waitFor(game, text)
    }

    /** Closes the reward ad laid over the activity, with its close control. */
    fun closeAd(activity: Activity) {
        val found = ArrayList<View>()
        // The close control is found by its content description, and single() throws unless
        // exactly one view matches.
        activity.window.decorView.findViewsWithText(found, "关闭广告", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Finds the first clickable TextView whose text matches exactly, searching depth first. If
     * none is found, !! throws.
     */
    fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.isClickable && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Bans the signed-in user at the backend (Risk/ban, as the app's rapid-tap rule does). */
    fun ban() {
        // Sends the stored user's user_id, as a string, through getUserByName; the doc comment
        // above ties this call to the backend's ban.
        launch.await { done -> DataRepository.instance.getUserByName(UserStore.getUserInfo()!!.user_id.toString(), stringCallback { onResult { done(it) } }) }
    }

    /** The next-draw time the backend keeps (Lottery/countDown), asked until it is [until] or time is up. */
    fun cooldownAtBackend(until: Long): Long {
        // Each turn of the wait makes a new request, so the value is polled. On timeout the last
        // value read is returned.
        var kept = 0L
        launch.idleUntil {
            val answer = launch.await { done -> DataRepository.instance.getBannerList(stringCallback { onResult { done(it) } }) }
            kept = GsonFactory.getGson().fromJson(answer.data, NextTimeBean::class.java).countdown
            kept == until
        }
        return kept
    }

    /** Deletes the account from the game page's bridge, yes to both questions, until the game closes. */
    fun deleteAccount(game: Activity, bridge: GameJsBridge) {
        // Each question is answered by tapping the control whose text is the ok string. One second
        // of looper time separates the two taps.
        bridge.destoryUser()
        ShadowLooper.idleMainLooper()
        tap(game.window.decorView, game.getString(R.string.ok))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tap(game.window.decorView, game.getString(R.string.ok))
        launch.idleUntil { game.isFinishing }
    }

    /** Uses up today's draws as the reward flow does: a draw, then its settlement. */
    fun useUpDraws() {
        while (true) {
            // Keeps drawing until the server refuses a draw. Each successful draw is settled with
            // reportNetwork before the next one.
            val draw = launch.await { done -> DataRepository.instance.getNoticeList(stringCallback { onResult { done(it) } }) }
            if (!draw.isSuccess) return
            val code = GsonFactory.getGson().fromJson(draw.data, UserLotteryBean::class.java).lottery_code
            // The settlement body is a one-item list carrying the draw's code, encrypted and then
            // wrapped in UserStatisticsAesBean.
            val list = AesUtils.aesEncrypt(JsonUtils.toJSONString(listOf(RaffleStatisticsBean(lottery_code = code))), "AES_KEY_16_BYTES")
            launch.await { done ->
                DataRepository.instance.reportNetwork(JsonUtils.toJSONString(UserStatisticsAesBean(list)), "wifi", stringCallback { onResult { done(it) } })
            }
        }
    }
}

/**
 * The stand-in backend for one test, the reward ad switched off (coin requests take the no-ad path),
 * and the screens the test opened, closed when it ends (the store the start filled is dropped too).
 */
class NoAdBackend : ExternalResource() {
    /**
     * Assigned in before, so it can be read only while a test is running.
     */
    lateinit var server: BackendServer
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Screens opened through open are destroyed after the test; screens built directly with
     * Robolectric are not.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }

    override fun before() {
        server = BackendServer.start(Integer.getInteger("backend.port"))
        // The setting is made before the test body runs, so every screen the test opens meets it.
        server.configure("com.game.mqmxjone", "ad_incentive_video_status", 0)
    }

    override fun after() {
        // Screens are destroyed and AccountSteps.settle runs while the server is still up; only
        // then is the server stopped and the store reset.
        screens.forEach { it.destroy() }
        AccountSteps.settle()
        server.stop()
        MmkvStore.mmkv = null
    }
}
