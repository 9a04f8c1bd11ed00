package com.game.mqmxjone.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import com.game.mqmxjone.R
import com.game.mqmxjone.config.Configurator
import com.game.mqmxjone.databinding.FragmentLoginBinding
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<ViewGroup>(R.id.fl_container)!!
        assertEquals("登录", page.findViewById<TextView>(R.id.btn_login)!!.text.toString())
    }

    @Test
    fun aClosedPagesBindingLetsGoOfItsViewModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = DataBindingUtil.getBinding<FragmentLoginBinding>(activity.supportFragmentManager.fragments.single().view!!)!!
        val viewModel = login.viewModel!!
        activity.findViewById<View>(R.id.tv_register)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A view model kept past its page (as on rotation) no longer rebinds the page's views.
        viewModel.showDel.set(true)
        assertFalse(login.hasPendingBindings())
    }

    @Test
    fun weChatLoginOpens() {
        // LaunchActivity stores the game's WeChat keys before it routes here.
        Configurator.getInstance().setWxAppId("wx_app").setWxSecret("wx_secret")
        val activity = Robolectric.buildActivity(WxLoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById(R.id.activity_wxlogin_checkbox))
    }
}
