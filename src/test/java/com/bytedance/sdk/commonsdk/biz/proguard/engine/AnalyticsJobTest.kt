/*
 * Launches the app's first activity against a local BackendServer and checks that analytics events
 * wait until the privacy dialog is accepted. After that, the events must reach the log server in
 * packs that carry the header. AppLog's private static engine field is read and reset by
 * reflection, so an engine left by an earlier test cannot interfere. Waits mix real sleeps with
 * virtual main-looper time because both the engine's threads and the main looper must make
 * progress.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.bytedance.applog.AppLog
import com.bytedance.sdk.commonsdk.biz.proguard.device2.DeviceIdManager
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.EventTracker
import com.game.mqmxjone.R
import com.game.mqmxjone.ui.activity.LaunchActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {

    /**
     * Checks done before each round and stops at the real-time limit; a round is 50 ms of real
     * sleep plus 100 ms of looper time.
     */
    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // the engine's threads post delayed messages: the clock moves on as it would
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The packs the log server received, as JSON. */
    private fun packs(server: BackendServer) =
        server.collected().filter { it[0].startsWith("log-api.oceanengine.com/service/2/app_log/") }.map { JSONObject(String(it[1].toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)) }

    /**
     * A pack matches when any entry of its event_v3 array has that event name; packs without the
     * array never match.
     */
    private fun events(server: BackendServer, name: String) =
        packs(server).filter { p -> p.optJSONArray("event_v3")?.let { a -> (0 until a.length()).any { a.getJSONObject(it).optString("event") == name } } == true }

    /**
     * The field is static, so get and set take a null receiver.
     */
    private val engineField = AppLog::class.java.getDeclaredField("engine").apply { isAccessible = true }
    private fun engine() = engineField.get(null) as EventManager?

    @Test
    fun afterConsentTheAppsEventsReachTheLogServerWithTheHeaderAndNothingBefore() {
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            // an engine an earlier test's install started sends nothing more, nor takes this start's pages
            engine()?.netHandler?.looper?.quitSafely()
            engineField.set(null, null)
            // Clears the cached store so consent state is read afresh for this launch.
            MmkvStore.mmkv = null
            // setup takes the activity through create, start and resume, which shows the privacy
            // dialog read below.
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            EventTracker.reportGiftCoin(RuntimeEnvironment.getApplication())
            ShadowLooper.idleMainLooper()
            assertNull(engine()) // no engine runs before consent: the event waits in memory
            assertTrue(packs(server).isEmpty())

            // Agreeing starts the engine; the wait ends only when its application is this test's,
            // not one from an earlier test.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_tvAgree)!!.performClick()
            idleUntil(10) { engine()?.application === RuntimeEnvironment.getApplication() }
            // Marked before the coin event so that pack's header carries the CODE_REGISTER_KEY
            // flag asserted below.
            EventTracker.markCodeRegistered()
            EventTracker.reportCoinChange(coinNum = 30)
            idleUntil(20) { events(server, "get_coins").isNotEmpty() && events(server, "purchase").isNotEmpty() }

            val coins = events(server, "get_coins").first()
            val header = coins.getJSONObject("header")
            assertEquals(AppLog.getAppId(), header.getString("aid"))
            assertEquals(DeviceIdManager.getDeviceId(), header.getString("device_id"))
            assertTrue(header.getString("openudid").isNotEmpty() && header.getString("clientudid").isNotEmpty())
            assertFalse(header.has("oaid"))
            assertTrue(header.getBoolean(EventTracker.CODE_REGISTER_KEY))
            // The pack carries exactly one launch entry.
            assertEquals(1, coins.getJSONArray("launch").length())
            val v3 = coins.getJSONArray("event_v3")
            // single fails if the pack holds no get_coins event or more than one.
            val coin = (0 until v3.length()).map { v3.getJSONObject(it) }.single { it.getString("event") == "get_coins" }
            assertEquals(30, coin.getJSONObject("params").getInt("coin_num"))
        } finally {
            // Runs even on failure, so no server or cached store leaks into the next test.
            server.stop()
            MmkvStore.mmkv = null
        }
    }
}
