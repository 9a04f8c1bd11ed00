/*
 * Drives WeChat sign-in under Robolectric against the test backend. The first test lets the launch
 * screen load the WeChat app id, follows it to the login screen and signs in twice through
 * signInWithWeChat: cancelled, it returns to the login screen with no user; approved, it lands
 * logged in on the home screen. The second test feeds WXEntryActivity a hand-made answer while the
 * backend is down.
 */
package com.game.mqmxjone.wxapi

import android.content.Intent
import android.widget.CheckBox
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.AccountSteps
import com.game.mqmxjone.R
import com.game.mqmxjone.config.Configurator
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.ui.activity.HomeActivity
import com.game.mqmxjone.ui.activity.LaunchActivity
import com.game.mqmxjone.ui.activity.WxLoginActivity
import com.tiamosu.navigation.scope.ApplicationInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WxSignInTest {
    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next started
     * activity in order.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /** Taps WeChat sign-in on the login screen; returns what WeChat then starts (WXEntryActivity). */
    private fun signInWithWeChat(loginScreen: Intent): Intent {
        val login = Robolectric.buildActivity(WxLoginActivity::class.java, loginScreen).setup().get()
        login.findViewById<CheckBox>(R.id.activity_wxlogin_checkbox)!!.isChecked = true
        AccountSteps.tap(login, "微信登录")
        // The tap closes the login screen; the intent it started is what the caller builds
        // WXEntryActivity from.
        assertTrue(login.isFinishing)
        return app.nextStartedActivity
    }

    @Test
    fun withAWeChatAppIdTheStartOffersWeChatACancellingUserStaysAndAnApprovingOneLandsHome() {
        val server = AccountSteps.backend()
        try {
            server.configure(AccountSteps.APP, "wx_appid", "wx0123456789abcdef")
            server.configure(AccountSteps.APP, "wx_secert", "secret")
            // Set to null here and again in finally, so the test starts and ends with the same
            // store state.
            MmkvStore.mmkv = null
            PrivacySettings.setShowPrivacy(false)
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            val shared = ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
            // Waits until the backend's config, with a non-empty wx_appid, reaches the shared view
            // model; the 5 s idle after it lets the launch screen's timers start the next screen.
            AccountSteps.idleUntil { shared.gameInfo.value?.wx_appid?.isNotEmpty() == true }
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            val loginScreen = app.nextStartedActivity
            assertEquals(WxLoginActivity::class.java.name, loginScreen.component?.className)

            System.setProperty("wechat.cancel", "true")
            val cancelled = Robolectric.buildActivity(WXEntryActivity::class.java, signInWithWeChat(loginScreen)).setup().get()
            assertTrue(cancelled.isFinishing)
            assertEquals(WxLoginActivity::class.java.name, app.nextStartedActivity.component?.className)
            assertFalse(UserStore.isLoggedIn())

            System.clearProperty("wechat.cancel")
            val answer = signInWithWeChat(loginScreen)
            assertEquals(WXEntryActivity::class.java.name, answer.component?.className)
            val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
            // Finishing waits for the exchange with the backend, so the looper is pumped until it
            // happens.
            AccountSteps.idleUntil { entry.isFinishing }
            assertTrue(UserStore.isLoggedIn())
            assertEquals(HomeActivity::class.java.name, app.nextStartedActivity.component?.className)
        } finally {
            System.clearProperty("wechat.cancel")
            server.stop()
            MmkvStore.mmkv = null
        }
    }

    @Test
    fun aFailedWeChatSignInReturnsToTheLoginScreen() {
        AccountSteps.backend().stop()
        // With no launch screen to read them from the backend, the app id and secret are set on
        // Configurator directly.
        Configurator.getInstance().setWxAppId("wx0123456789abcdef").setWxSecret("secret")
        // Command type 1 is the WeChat SDK's send-auth answer, and the token extra carries the
        // code that WXEntryActivity exchanges.
        val answer = Intent().putExtra("_wxapi_command_type", 1).putExtra("_wxapi_sendauth_resp_token", "code")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        AccountSteps.idleUntil { entry.isFinishing }
        assertTrue(entry.isFinishing)
        assertFalse(UserStore.isLoggedIn())
        assertEquals(WxLoginActivity::class.java.name, app.nextStartedActivity.component?.className)
    }
}
