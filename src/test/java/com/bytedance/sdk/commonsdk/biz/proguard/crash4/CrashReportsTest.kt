/*
 * Drives the crash reporter end to end against a local BackendServer. Each test starts the SDK
 * through AppInitializer, then causes a worker crash, a reported throwable or a blocked main
 * thread. It then polls the server's collected requests for the matching report. Requests are
 * matched by path and their bodies parsed as JSON, and headers are checked for device and app
 * fields. A crash soon after SdkRuntime.startTimeMillis goes to a separate launch path instead of
 * the crash path.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4

import android.os.Looper
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime
import com.bytedance.sdk.commonsdk.biz.proguard.crash2.CrashHandler
import com.bytedance.sdk.commonsdk.biz.proguard.crash2.LaunchWindowChecker
import com.bytedance.sdk.commonsdk.biz.proguard.startup.AppInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor.BlockCollector
import com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor.PerfMonitor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CrashReportsTest {
    private lateinit var server: BackendServer
    private val crashPath = "apmplus.volces.com/monitor/collect/c/crash"

    @Before
    fun startTheAdSdk() {
        // The port is read from the backend.port system property.
        server = BackendServer.start(Integer.getInteger("backend.port"))
        GmAdConfig.setAdEnabled(true)
        AppInitializer.initCrashReporter(RuntimeEnvironment.getApplication()) // the ad SDK's start, which starts its monitors
    }

    @After
    fun stop() {
        // Drains the main looper so work the SDK posted runs before the server stops.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /**
     * Each collected entry holds a path at index 0 and a body at index 1; only crash-path bodies
     * are parsed.
     */
    private fun reports(): List<JSONObject> = server.collected().filter { it[0] == crashPath }.map { JSONObject(it[1]) }

    private fun waitForReport(match: (JSONObject) -> Boolean): JSONObject? {
        // Reports are sent from other threads, so this polls every 20 ms for up to 10 s; on
        // timeout it returns null and the caller's assertNotNull fails.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            reports().firstOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun assertDeviceAndAppHeader(report: JSONObject) {
        val header = report.getJSONObject("header")
        assertEquals("Android", header.getString("os"))
        assertTrue(header.getString("device_model").isNotEmpty())
        assertEquals(RuntimeEnvironment.getApplication().packageName, header.getString("package"))
        assertTrue(header.has("update_version_code") && header.has("aid"))
        assertTrue(header.optString("device_id").isNotEmpty()) // the install's, which the ad SDK's start hands its crash monitor
    }

    /** Crashes a worker thread through the process's handler chain (this JVM hosts many test apps): no platform handler, then the crash SDK's. */
    private fun crashAWorker(message: String) {
        // Clearing both the default handler and CrashHandler's stack before installing means
        // handlers left by earlier tests in this JVM cannot take the crash.
        Thread.setDefaultUncaughtExceptionHandler(null)
        CrashHandler.getInstance().handlerStack.clear()
        CrashHandler.getInstance().installHandler()
        val worker = Thread({ throw IllegalStateException(message) }, "crash-worker")
        worker.start()
        // join returns after at most 10 s, but the upload may still be in flight, which is why
        // callers poll afterwards.
        worker.join(10_000)
    }

    @Test
    fun anUncaughtExceptionOnABackgroundThreadIsReported() {
        // With now at T, the start is T − LAUNCH_WINDOW − 1, so the crash comes LAUNCH_WINDOW + 1
        // ms after start.
        SdkRuntime.startTimeMillis = System.currentTimeMillis() - LaunchWindowChecker.LAUNCH_WINDOW - 1 // past the launch window: a plain Java crash
        crashAWorker("worker failed")
        val report = waitForReport { it.optString("data").contains("IllegalStateException: worker failed") }
        assertNotNull(report)
        assertEquals("crash-worker", report!!.getString("crash_thread_name"))
        assertDeviceAndAppHeader(report)
    }

    /** A crash in the first seconds after the start is a launch crash, sent to its own address as soon as its header is made. */
    @Test
    fun aCrashInTheLaunchWindowGoesOutAsALaunchCrash() {
        val launchPath = "apmplus.volces.com/monitor/collect/c/exception/dump_collection"
        // Elapsed time since start is about zero, well inside the window.
        SdkRuntime.startTimeMillis = System.currentTimeMillis()
        crashAWorker("failed at launch")
        val end = System.currentTimeMillis() + 10_000
        var launch: JSONObject? = null
        // Polls the launch path with the same 20 ms step and 10 s limit as waitForReport.
        while (launch == null && System.currentTimeMillis() < end) {
            launch = server.collected().filter { it[0] == launchPath }.map { JSONObject(it[1]) }
                .firstOrNull { it.optString("data").contains("failed at launch") }
            Thread.sleep(20)
        }
        assertEquals(RuntimeEnvironment.getApplication().packageName, launch!!.getJSONObject("header").getString("package"))
        // Checked only after the launch report has arrived: the crash path has no copy of the same
        // crash.
        assertTrue(reports().none { it.optString("data").contains("failed at launch") })
    }

    @Test
    fun aCustomThrowableIsReported() {
        // Nothing is thrown; the report for the caught exception is marked with userdefine 1.
        CrashHandler.reportCustomThrowable(IllegalArgumentException("caught and reported"))
        val report = waitForReport { it.optString("data").contains("IllegalArgumentException: caught and reported") }
        assertNotNull(report)
        assertEquals(1, report!!.getInt("userdefine"))
        assertDeviceAndAppHeader(report)
    }

    @Test
    fun aMainThreadBlockedPastTheThresholdIsReportedAsAnAnr() {
        val watchdog = PerfMonitor.getInstance(RuntimeEnvironment.getApplication()).collector // the SDK's ANR watchdog, which its poller drives
        shadowOf(Looper.getMainLooper()).idle()
        watchdog.collect() // pings the main thread
        ShadowSystemClock.advanceBy(Duration.ofMillis(BlockCollector.ANR_THRESHOLD - 100)) // the main looper runs nothing meanwhile
        // At 100 ms short of ANR_THRESHOLD, this collect must not produce a report yet.
        watchdog.collect()
        assertTrue(reports().isEmpty())
        // Another 200 ms puts the block 100 ms past the threshold, so the next collect reports it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        watchdog.collect()
        val report = waitForReport { it.optString("data").startsWith("main thread not responding") }
        assertNotNull(report)
        // The reported block time must be at least 5000 ms.
        assertTrue(report!!.getLong("anr_time") >= 5000)
        assertTrue(report.getJSONObject("main_thread_stack").getString("mainStackFromTrace").isNotEmpty())
        assertDeviceAndAppHeader(report)
    }
}
