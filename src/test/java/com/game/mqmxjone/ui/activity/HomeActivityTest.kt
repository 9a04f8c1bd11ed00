/*
 * Checks that HomeActivity, started with a stored user and a game status already set in the shared
 * view model, stays open, shows the home page, keeps the mine page hidden and fills the mine page
 * with that user's name and coins. Both values are seeded before the activity is built, and the
 * main looper is drained so posted work has run before any assertion.
 */
package com.game.mqmxjone.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.R
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.info.GameInfo
import com.game.mqmxjone.info.UserInfo
import com.tiamosu.navigation.scope.ApplicationInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun opensOnTheHomeTabWithTheStoredUserOnTheMineTab() {
        // The coin is held as a string in UserInfo, and the tv_coin check below expects the same
        // text "12" back, unformatted.
        UserStore.setUserInfo(UserInfo(name = "玩家", username = "13800000000", coin = "12"))
        // Status 1 here contrasts with the status 0 that the suspended-game test configures, which
        // routes to ErrorActivity instead.
        ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
            .gameInfo.value = GameInfo(status = 1)

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        // Each tab's page is its fragment's root view: the home page shows, the mine page waits hidden.
        assertEquals(View.VISIBLE, (activity.findViewById<View>(R.id.btn_join)!!.parent as View).visibility)
        // top sits two levels below the mine page's root, while btn_join is one level below the
        // home page's root, hence parent.parent here and parent above.
        assertEquals(View.GONE, (activity.findViewById<View>(R.id.top)!!.parent.parent as View).visibility)
        assertEquals("玩家", activity.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("12", activity.findViewById<TextView>(R.id.tv_coin)!!.text.toString())
    }
}
