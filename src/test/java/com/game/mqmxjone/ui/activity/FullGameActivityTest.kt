package com.game.mqmxjone.ui.activity

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import backend.BackendServer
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullGameActivityTest {

    @Test
    fun fullGameOpensTheGamePageWithItsJsBridge() {
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            // As LaunchActivity does: the game config from Game/getGame into the shared view model,
            // the user into UserStore.
            var game: ResultResponse? = null
            DataRepository.instance.getGameConfig(RuntimeEnvironment.getApplication().packageName, stringCallback { onResult { game = it } })
            val end = System.currentTimeMillis() + 10_000
            while (game == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val gameInfo = GsonFactory.getGson().fromJson(game!!.data, GameInfo::class.java)
            ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java).gameInfo.value = gameInfo
            UserStore.setUserInfo(UserInfo(user_id = 1, username = "player"))

            val activity = Robolectric.buildActivity(FullGameActivity::class.java).setup().get()

            val web = activity.findViewById<ViewGroup>(R.id.content_layout)!!.getChildAt(0) as WebView
            assertEquals(gameInfo.game_url, shadowOf(web).lastLoadedUrl)
            assertTrue(shadowOf(web).getJavascriptInterface("android") is GameJsBridge)
        } finally {
            server.stop()
        }
    }
}
