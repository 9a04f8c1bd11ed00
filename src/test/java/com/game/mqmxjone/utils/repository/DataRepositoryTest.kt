package com.game.mqmxjone.utils.repository

import android.os.Looper
import com.tiamosu.fly.http.callback.StringCallback
import com.tiamosu.fly.http.model.Response
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    @Test
    fun requestWithTheBackendDownEndsOnTheErrorPath() {
        var error: Throwable? = null
        var finished = false
        DataRepository.instance.getGameConfig("com.game.mqmxjone", object : StringCallback() {
            override fun onSuccess(response: Response<String>) {}
            override fun onError(response: Response<String>) { error = response.exception }
            override fun onFinish() { finished = true }
        })
        val end = System.currentTimeMillis() + 10_000
        while (!finished && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.toString(), error is ConnectException)
    }
}
