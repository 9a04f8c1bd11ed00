package com.game.mqmxjone.utils.repository

import android.os.Looper
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.game.mqmxjone.info.GameInfo
import com.tencent.mmkv.MMKV
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    /** Runs the main looper until the request's result arrives there. */
    private fun await(request: (onResult: (ResultResponse) -> Unit) -> Unit): ResultResponse {
        var result: ResultResponse? = null
        request { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun launchRequestsReachTheBackendAndAnswerInTheEnvelope() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv") {}
        MmkvStore.mmkv = null
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            val game = await { done -> DataRepository.instance.getGameConfig(app.packageName, stringCallback { onResult(done) }) }
            assertTrue(game.isSuccess)
            val gameInfo = GsonFactory.getGson().fromJson(game.data, GameInfo::class.java)
            assertTrue(gameInfo.ad_banner_code_id.isNotEmpty())

            // No token stored: the user request is refused, which LaunchActivity takes as logged out.
            val user = await { done -> DataRepository.instance.getRewardList(stringCallback { onResult(done) }) }
            assertNotEquals("获取成功", user.msg)
        } finally {
            server.stop()
        }
    }

    @Test
    fun requestWithTheBackendDownEndsOnTheErrorPath() {
        BackendServer.start(Integer.getInteger("backend.port")).stop()
        val result = await { done -> DataRepository.instance.getGameConfig("com.game.mqmxjone", stringCallback { onResult(done) }) }
        assertFalse(result.isSuccess)
        assertTrue(result.exception is ConnectException)
        assertEquals(RuntimeEnvironment.getApplication().getString(com.tornebex.common.R.string.common_net_connect_failed), result.msg)
    }
}
