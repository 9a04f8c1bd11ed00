/*
 * Drives LaunchActivity end to end against a local BackendServer on the port named by the
 * backend.port system property, with Robolectric running the main looper. Each test resets
 * MmkvStore.mmkv, sets or leaves the privacy flag, launches the activity and waits for the network
 * answers. It then reads which activity was started next: HomeActivity for a signed-in user with
 * game config, MainActivity after a failed backend or after consent, and ErrorActivity for a
 * suspended game. idleUntil, await and signIn are public because SignedInUser reuses them through
 * one shared instance.
 */
package com.game.mqmxjone.ui.activity

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.CodeBean
import com.game.mqmxjone.bean.VerificationLoginBean
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.utils.repository.DataRepository
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.navigation.scope.ApplicationInstance
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.game.mqmxjone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /** Runs what is due on the main looper, without moving its clock, until [done] holds. */
    fun idleUntil(done: () -> Boolean) {
        // The ten-second limit is wall-clock time because real network threads answer in real
        // time. Each turn sleeps 20 ms and then drains the looper. On timeout the loop just
        // returns, and whatever the caller checks next fails.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Turns a callback request into a blocking call. The request receives a function that stores
     * the ResultResponse passed to it as receiver, and the looper is driven until that value is
     * set. If nothing arrives within ten seconds, result!! throws.
     */
    fun await(request: (ResultResponse.() -> Unit) -> Unit): ResultResponse {
        var result: ResultResponse? = null
        request { result = this }
        idleUntil { result != null }
        return result!!
    }

    /** Signs a phone in as CodeActivity does (SMS code, then verificationLogin) and stores the token. */
    fun signIn(server: BackendServer, phone: String) {
        // The SMS code request and the login body use the same envelope: JSON encrypted with
        // VIPARA, wrapped in an AesBean and serialized again.
        val key = AesUtils.VIPARA
        val codeParams = JsonUtils.toJSONString(AesBean(AesUtils.aesEncrypt(JsonUtils.toJSONString(CodeBean(phone, "verificationLogin")), key)))
        await { done -> DataRepository.instance.verifyCode(codeParams, "516", stringCallback { onResult { done(it) } }) }
        // The code is read back from the server's record, so verifyCode must have completed first.
        // The package name and the "device" value are fixed.
        val login = VerificationLoginBean(phone, server.lastSmsCode(phone), "com.game.mqmxjone", "device")
        val loginParams = JsonUtils.toJSONString(AesBean(AesUtils.aesEncrypt(JsonUtils.toJSONString(login), key)))
        val answer = await { done -> DataRepository.instance.loginByVerification(loginParams, "516", stringCallback { onResult { done(it) } }) }
        // Only the token is stored here. The launch tests then wait for the user's profile, with a
        // non-empty username, to appear after LaunchActivity runs.
        UserStore.setToken(GsonFactory.getGson().fromJson(answer.data, UserInfo::class.java).token_data?.token)
    }

    @Test
    fun launchAppliesTheGameConfigAndTheSignedInUserThenRoutesHome() {
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            // The store handle is reset both before the test and again in finally, so stored
            // settings and tokens do not carry over between tests.
            MmkvStore.mmkv = null
            // Consent counts as already given, so this launch goes straight to config and routing
            // with no privacy dialog; the consent test shows the dialog when this is not set.
            PrivacySettings.setShowPrivacy(false)
            signIn(server, "13800000001")
            val shared = ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            // Waits for both results of the launch, the game config and the filled-in profile, in
            // whichever order they land.
            idleUntil { shared.gameInfo.value != null && UserStore.getUserInfo()?.username?.isNotEmpty() == true }
            assertTrue(shared.gameInfo.value!!.game_url.isNotEmpty())
            // Moves the looper clock forward five seconds so the delayed route to the next screen
            // fires; idleUntil never moves the clock.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        } finally {
            server.stop()
            MmkvStore.mmkv = null
        }
    }

    @Test
    fun launchWithTheBackendDownClearsTheUserAndGoesToLogin() {
        // Starting and at once stopping the server leaves nothing listening on the port, so every
        // request made during the launch fails.
        BackendServer.start(Integer.getInteger("backend.port")).stop()
        MmkvStore.mmkv = null
        PrivacySettings.setShowPrivacy(false)
        // A token from an earlier session makes the user count as logged in until the failed
        // launch clears it; the wait below depends on that change happening.
        UserStore.setToken("token of an earlier session")
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        idleUntil { !UserStore.isLoggedIn() }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertFalse(UserStore.isLoggedIn())
        // MainActivity is the phone-login host, as LoginScreensTest checks.
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        MmkvStore.mmkv = null
    }

    @Test
    fun firstStartAsksForConsentDecliningStaysAgreeingRoutesOnAndLaterStartsSkipTheDialog() {
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            MmkvStore.mmkv = null
            // With the store reset and the consent flag left as it was, the first start shows the
            // consent dialog within two seconds of looper time.
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)

            // Declining keeps the dialog up, keeps the consent flag set and starts no activity.
            dialog.findViewById<View>(R.id.privacy_tvDeny)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(dialog.isShowing)
            assertTrue(PrivacySettings.isShowPrivacy())
            assertNull(app.nextStartedActivity)

            // Agreeing closes the dialog, clears the flag and routes to MainActivity, because this
            // test signed nobody in.
            dialog.findViewById<View>(R.id.privacy_tvAgree)!!.performClick()
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            assertFalse(dialog.isShowing)
            assertFalse(PrivacySettings.isShowPrivacy())
            assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)

            // A second start uses the same store. The latest dialog is still the earlier one,
            // which proves no new consent dialog was created.
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            assertTrue(dialog === ShadowDialog.getLatestDialog())
            assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        } finally {
            server.stop()
            MmkvStore.mmkv = null
        }
    }

    @Test
    fun launchLooksUpThePublicIpOverHttpsAndStoresIt() {
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            MmkvStore.mmkv = null
            PrivacySettings.setShowPrivacy(false)
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            // The lookup runs at launch with no sign-in, and the wait ends as soon as any location
            // has been stored.
            idleUntil { UserStore.getIpLocation() != null }
            // api.ipify.org answers over TLS with the address the request came from.
            assertEquals("127.0.0.1", UserStore.getIpLocation()?.origipquery)
        } finally {
            server.stop()
            MmkvStore.mmkv = null
        }
    }

    @Test
    fun aSuspendedGameShowsTheErrorPageToASignedInUser() {
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        val shared = ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
        try {
            // Status 0 for this package is what sends HomeActivity on to ErrorActivity and makes
            // it finish itself.
            server.configure("com.game.mqmxjone", "status", 0)
            // SignedInUser.start signs the phone in, runs the launch and returns the intent the
            // launch routed to, which is used here to open HomeActivity.
            val home = Robolectric.buildActivity(HomeActivity::class.java, SignedInUser.start(server, "13800000031")).setup()
            val error = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(ErrorActivity::class.java.name, error.component?.className)
            assertTrue(home.get().isFinishing)
            // The started intent is replayed into a real ErrorActivity so that its visible texts
            // can be searched.
            val page = Robolectric.buildActivity(ErrorActivity::class.java, error).setup().get()
            assertTrue(SignedInUser.texts(page).contains("抱歉，该游戏已暂停服务！"))
            home.destroy()
        } finally {
            // gameInfo lives in the application-scoped view model, so it is cleared here to keep
            // the suspended status from reaching later tests.
            shared.gameInfo.value = null
            server.stop()
            MmkvStore.mmkv = null
        }
    }
}
