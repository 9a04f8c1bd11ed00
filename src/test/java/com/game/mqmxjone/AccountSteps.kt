/*
 * Collects the steps that account tests take as a user against a local BackendServer: calling the
 * app's repository, registering, signing in, loading the game config, and finding or tapping views
 * by text. Waiting is handed to a LaunchActivityTest instance's idleUntil and await. settle drains
 * both the HTTP client's thread pool and the main looper, so answers land before the test ends.
 * Requests are sent as the app sends them: each bean is JSON-encoded, AES-encrypted and wrapped in
 * an AesBean.
 */
package com.game.mqmxjone

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.CodeBean
import com.game.mqmxjone.bean.LoginBean
import com.game.mqmxjone.bean.PwdLoginBean
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.info.GameInfo
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.ui.activity.LaunchActivityTest
import com.game.mqmxjone.utils.repository.DataRepository
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.navigation.scope.ApplicationInstance
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ThreadPoolExecutor

/** What the account tests do as the user: wait for the network, register a phone, tap a text. */
object AccountSteps {
    const val APP = "com.game.mqmxjone"

    /**
     * The port comes from the backend.port system property, 18089 if it is unset.
     */
    fun backend(): BackendServer = BackendServer.start(Integer.getInteger("backend.port", 18089))

    /**
     * Used only for its idleUntil and await helpers.
     */
    private val launch = LaunchActivityTest()

    /** Runs what is due on the main looper, without moving its clock, until [done] holds. */
    fun idleUntil(done: () -> Boolean) = launch.idleUntil(done)

    /**
     * Runs request with a callback and returns the ResultResponse that callback receives, waiting
     * through LaunchActivityTest.await.
     */
    fun call(request: (ResultResponse.() -> Unit) -> Unit): ResultResponse = launch.await(request)

    /**
     * The screens' requests answer on the main looper: lets them all land in this test, not in the
     * next one's set-up (which has no application yet).
     */
    fun settle() {
        // OkHttp's dispatcher runs calls on this ThreadPoolExecutor, whose activeCount shows the
        // requests in flight.
        val pool = FlyHttp.instance.client(null).dispatcher.executorService as ThreadPoolExecutor
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        do {
            // Waits for running requests to finish, bounded by the shared 10 s deadline.
            while (pool.activeCount > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
            // Then runs their answers, which were posted to the main looper; an answer can start a
            // new request, hence the outer loop.
            main.idle()
            Thread.sleep(20) // a request that an answer started is under way by now
        } while ((pool.activeCount > 0 || !main.isIdle) && System.currentTimeMillis() < end)
    }

    /**
     * Serializes bean to JSON, encrypts that with AesUtils under VIPARA and serializes the AesBean
     * holding the result, which is the body the repository methods take.
     */
    private fun aes(bean: Any) = JsonUtils.toJSONString(AesBean(AesUtils.aesEncrypt(JsonUtils.toJSONString(bean), AesUtils.VIPARA)))

    /** Registers [phone] with [md5Pwd] as CodeActivity does (SMS code, then mobilelogin); the user is signed in. */
    fun register(server: BackendServer, phone: String, md5Pwd: String): UserInfo {
        // Asks for an SMS code; the server keeps it, and lastSmsCode reads it back for the login.
        call { done -> DataRepository.instance.verifyCode(aes(CodeBean(phone, "mobilelogin")), "516", stringCallback { onResult { done(it) } }) }
        val bean = LoginBean(phone, md5Pwd, server.lastSmsCode(phone), APP, "device")
        val answer = call { done -> DataRepository.instance.login(aes(bean), "516", stringCallback { onResult { done(it) } }) }
        // answer.data holds the user as JSON, token included.
        val user = GsonFactory.getGson().fromJson(answer.data, UserInfo::class.java)
        // Stores the token and the user as the app does after sign-in, so screens opened next see
        // a logged-in user.
        UserStore.setToken(user.token_data?.token)
        UserStore.setUserInfo(user)
        return user
    }

    /** Signs in with a password as LoginFragment does; the server's answer. */
    fun login(phone: String, md5Pwd: String): ResultResponse =
        call { done -> DataRepository.instance.pwdLogin(aes(PwdLoginBean(phone, md5Pwd, "device", APP)), "516", stringCallback { onResult { done(it) } }) }

    /** Loads the game config into the app as LaunchActivity does. */
    fun loadGameInfo() {
        val answer = call { done -> DataRepository.instance.getGameConfig(APP, stringCallback { onResult { done(it) } }) }
        // The parsed GameInfo goes into the application-scoped SharedViewModel, where screens
        // opened later read it.
        ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java).gameInfo.value =
            GsonFactory.getGson().fromJson(answer.data, GameInfo::class.java)
    }

    /**
     * Returns true if any view under the decor view matches; findViewsWithText matches text that
     * contains the given text, ignoring case, so a longer text also counts.
     */
    fun shows(activity: Activity, text: String): Boolean {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /**
     * findViewsWithText also returns views whose text only contains the given text, so the
     * exact-match filter picks the one to click; first throws if none is equal, and the cast needs
     * each candidate to be a TextView.
     */
    fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first { (it as TextView).text.toString() == text }.performClick()
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
