/*
 * Opens the two login screens under Robolectric and checks that each one comes up. MainActivity
 * should show the phone login page in its container, and WxLoginActivity should stay open with its
 * checkbox present.
 */
package com.game.mqmxjone.ui.activity

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.game.mqmxjone.R
import com.game.mqmxjone.config.Configurator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    @Test
    fun phoneLoginHostOpensOnTheLoginPage() {
        // No backend is needed. The check reads only the label of the login button on the page
        // placed in fl_container.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<ViewGroup>(R.id.fl_container)!!
        assertEquals("登录", page.findViewById<TextView>(R.id.btn_login)!!.text.toString())
    }

    @Test
    fun weChatLoginOpens() {
        // LaunchActivity stores the game's WeChat keys before it routes here.
        Configurator.getInstance().setWxAppId("wx_app").setWxSecret("wx_secret")
        // The activity is opened directly with the keys already in Configurator, which skips
        // LaunchActivity. The test then asserts that it is not finishing.
        val activity = Robolectric.buildActivity(WxLoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById(R.id.activity_wxlogin_checkbox))
    }
}
