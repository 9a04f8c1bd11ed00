/*
 * Checks, under Robolectric, that a game-config request fails with a ConnectException and the
 * app's connect-failed message when nothing answers on the backend port. await turns the callback
 * result into a return value.
 */
package com.game.mqmxjone.utils.repository

import android.os.Looper
import backend.BackendServer
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // Real sleeps are needed because the answer comes from a real connection attempt before it
        // is posted to the main looper, which idle() then runs; the wait gives up after 10 s.
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun requestWithTheBackendDownEndsOnTheErrorPath() {
        // Starting the server and stopping it at once leaves nothing listening on that port, so
        // the request below cannot connect.
        BackendServer.start(Integer.getInteger("backend.port")).stop()
        val result = await { done -> DataRepository.instance.getGameConfig("com.game.mqmxjone", stringCallback { onResult(done) }) }
        assertFalse(result.isSuccess)
        assertTrue(result.exception is ConnectException)
        assertEquals(RuntimeEnvironment.getApplication().getString(com.tornebex.common.R.string.common_net_connect_failed), result.msg)
    }
}
