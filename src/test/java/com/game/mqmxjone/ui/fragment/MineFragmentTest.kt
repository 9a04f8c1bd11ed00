/*
 * Covers the Mine tab of HomeActivity: agent and invite income, the service page, changing the
 * password with an SMS code, entering a real name, signing out, deleting the account, and the
 * repeated taps that open the check and app info screens. Unlike the other screen tests it uses
 * AccountSteps directly. signedInHome registers a user on this test's backend, loads the game info
 * and then builds Home. After each test, stop settles pending work, stops the server and clears
 * MmkvStore.mmkv. Robolectric only records the activities that taps start, so the tests take the
 * intents from the shadow application and build those activities themselves.
 */
package com.game.mqmxjone.ui.fragment

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.md5.Md5Utils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.AccountSteps
import com.game.mqmxjone.R
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.ui.activity.AppInfoActivity
import com.game.mqmxjone.ui.activity.DevelopActivity
import com.game.mqmxjone.ui.activity.HomeActivity
import com.game.mqmxjone.ui.activity.MainActivity
import com.game.mqmxjone.ui.activity.ServiceActivity
import com.tiamosu.navigation.scope.ApplicationInstance
import org.junit.After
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
class MineFragmentTest {
    /**
     * Each test instance gets its own backend, and stop shuts it down after the test.
     */
    private val server = AccountSteps.backend()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        // Pending work is settled before the server stops, so nothing is left waiting on a stopped
        // server. Setting mmkv to null keeps this test's store from carrying into the next test.
        AccountSteps.settle()
        server.stop()
        MmkvStore.mmkv = null
    }

    private fun signedInHome(phone: String, pwd: String): HomeActivity {
        // The password is sent MD5-encoded, the same form that login uses later in these tests.
        AccountSteps.register(server, phone, Md5Utils.md5Encode(pwd))
        // The game info is loaded before Home is built, so Home starts with it already in place.
        AccountSteps.loadGameInfo()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** Taps a row of Mine and returns the dialog it opens. */
    private fun openDialog(home: HomeActivity, row: Int): Dialog {
        home.findViewById<View>(row)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The latest dialog is returned after the click's work has run; if the row opened none,
        // this may be null or an older dialog.
        return ShadowDialog.getLatestDialog()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun mineShowsTheAgentAndInviteIncomeAndOpensTheServicePage() {
        val home = signedInHome("13900000001", "secret1")
        // The income text stays empty until the user info answers. A new user then shows 0.0
        // income and the default agent label.
        AccountSteps.idleUntil { text(home.window.decorView, R.id.tv_invite_income).isNotEmpty() }
        assertEquals("0.0", text(home.window.decorView, R.id.tv_invite_income))
        assertEquals("官方渠道", text(home.window.decorView, R.id.tv_agent))

        home.findViewById<View>(R.id.ll_service)!!.performClick()
        val service = app.nextStartedActivity
        assertEquals(ServiceActivity::class.java.name, service.component?.className)
        // The service page gets a URL whose user parameter combines the phone with a display name.
        assertEquals("http://api.lottery-app.example/kefu.html?user=13900000001(用户0001)", service.getStringExtra("service_url"))
    }

    @Test
    fun theModifyPasswordDialogSendsACodeShowsTheServersRefusalAndChangesThePassword() {
        val home = signedInHome("13900000002", "secret1")
        val dialog = openDialog(home, R.id.ll_modify_pwd)
        // The sign-up code is kept so that a newly sent code can be told apart from it. While the
        // countdown runs, the code button stays disabled.
        val signUpCode = server.lastSmsCode("13900000002")
        dialog.findViewById<View>(R.id.login_bt_code)!!.performClick()
        AccountSteps.idleUntil { server.lastSmsCode("13900000002") != signUpCode }
        assertFalse(dialog.findViewById<View>(R.id.login_bt_code)!!.isEnabled)

        dialog.findViewById<EditText>(R.id.modify_et_pwd)!!.setText("secret2")
        // This picks a code that is sure to be wrong: 111111 when the server's code is 000000,
        // otherwise 000000.
        dialog.findViewById<EditText>(R.id.modify_et_code)!!.setText(if (server.lastSmsCode("13900000002") == "000000") "111111" else "000000")
        dialog.findViewById<View>(R.id.modify_bt_pwd)!!.performClick()
        // The refusal must show while the dialog stays open, so the user can correct the code.
        AccountSteps.idleUntil { AccountSteps.shows(home, "验证码不正确") }
        assertTrue(AccountSteps.shows(home, "验证码不正确"))
        assertTrue(dialog.isShowing)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After a second of looper time the correct code is entered, and the change must then
        // close the dialog.
        dialog.findViewById<EditText>(R.id.modify_et_code)!!.setText(server.lastSmsCode("13900000002"))
        dialog.findViewById<View>(R.id.modify_bt_pwd)!!.performClick()
        AccountSteps.idleUntil { !dialog.isShowing }
        // Both logins go to the backend: the old password must fail and the new one must succeed.
        assertFalse(AccountSteps.login("13900000002", Md5Utils.md5Encode("secret1")).isSuccess)
        assertTrue(AccountSteps.login("13900000002", Md5Utils.md5Encode("secret2")).isSuccess)
    }

    @Test
    fun theRealNameDialogStoresTheName() {
        val dialog = openDialog(signedInHome("13900000003", "secret1"), R.id.ll_realname)
        dialog.findViewById<EditText>(R.id.real_name_et)!!.setText("张三")
        dialog.findViewById<EditText>(R.id.card_no_et)!!.setText("11010519491231002X")
        dialog.findViewById<View>(R.id.real_name_bt_login)!!.performClick()
        AccountSteps.idleUntil { !dialog.isShowing }
        // Both values must be stored on the signed-in user's info.
        assertEquals("张三", UserStore.getUserInfo()!!.real_name)
        assertEquals("11010519491231002X", UserStore.getUserInfo()!!.card_no)
    }

    @Test
    fun afterALogsOutAndBSignsInMineShowsB() {
        val a = signedInHome("13900000005", "secret1")
        a.findViewById<View>(R.id.iv_refresh)!!.performClick()
        // Refresh loads the user info into the app-wide SharedViewModel. Waiting for A's name
        // there ensures A's data was in place before logout, so seeing B's name below proves it
        // was replaced.
        val shared = ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
        AccountSteps.idleUntil { shared.userInfo.value?.username == "13900000005" }
        a.findViewById<View>(R.id.ll_exit)!!.performClick()
        ShadowLooper.idleMainLooper()
        // This is the confirm button of the logout dialog.
        AccountSteps.tap(ShadowDialog.getLatestDialog().window!!.decorView, "确认")
        assertFalse(UserStore.isLoggedIn())

        val b = signedInHome("13900000006", "secret1")
        assertEquals("13900000006", text(b.window.decorView, R.id.tv_username))
    }

    @Test
    fun aDeletedAccountCannotSignInAgain() {
        val home = signedInHome("13900000004", "secret1")
        // Deleting asks twice: ok in the first dialog, then, a second later, ok in the next one.
        home.findViewById<View>(R.id.ll_destory)!!.performClick()
        ShadowLooper.idleMainLooper()
        AccountSteps.tap(home, home.getString(R.string.ok))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AccountSteps.tap(home, home.getString(R.string.ok))
        AccountSteps.idleUntil { !UserStore.isLoggedIn() }
        // Once the user is signed out, MainActivity must be the next started activity.
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        // The backend then answers a login for that phone with an account-not-found message.
        assertEquals("账号不存在", AccountSteps.login("13900000004", Md5Utils.md5Encode("secret1")).msg)
    }

    @Test
    fun tenTapsOnTheAvatarOpenTheChecksAndFiveOnTheNameTheAppInfo() {
        AccountSteps.register(server, "13900000005", Md5Utils.md5Encode("secret1"))
        AccountSteps.loadGameInfo()
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        // Nine taps on the avatar start nothing, and only the tenth starts DevelopActivity.
        repeat(9) { home.findViewById<View>(R.id.iv_avatar)!!.performClick() }
        assertNull(app.nextStartedActivity)
        home.findViewById<View>(R.id.iv_avatar)!!.performClick()
        // Home is paused before the next activity is built, as it would be once covered.
        screen.pause()
        val develop = Robolectric.buildActivity(DevelopActivity::class.java, app.nextStartedActivity).setup().get()
        // The first row reports the USB debugging check as normal.
        assertEquals("USB调试模式 正常", text(develop.window.decorView, R.id.item_develop_title) + " " + text(develop.window.decorView, R.id.item_develop_state))
        // The tests reach the backend through the JVM's proxy settings, which the proxy row detects.
        develop.findViewById<ViewGroup>(R.id.invite_fragment_rv)!!.getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
        // Tapping the proxy row shows the tip dialog with the agency hint.
        assertTrue(AccountSteps.shows(develop, "温馨提示") && AccountSteps.shows(develop, develop.getString(R.string.agency_hint)))

        // Five taps on the name start AppInfoActivity, whose text lists the package.
        repeat(5) { home.findViewById<View>(R.id.tv_name)!!.performClick() }
        val info = Robolectric.buildActivity(AppInfoActivity::class.java, app.nextStartedActivity).setup().get()
        assertTrue(text(info.window.decorView, R.id.app_info_text).contains("应用包： com.game.mqmxjone"))
    }
}
