package com.bytedance.sdk.commonsdk.biz.proguard.monitor2

import backend.BackendServer
import com.bytedance.framwork.core.apm.ApmStart
import com.bytedance.framwork.core.apm.SDKMonitorUtils
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.cache.LogStore
import com.bytedance.sdk.commonsdk.biz.proguard.startup.AppInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.timer.TimerManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MonitorLogUploadTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        return done()
    }

    private fun event(name: String) = JSONObject().put("log_type", "service_monitor").put("service", name)

    /** A logged event goes to monitor_log, then on the timer's tick to the collector, and is removed; a failed send keeps it queued. */
    @Test
    fun loggedEventsAreStoredUploadedAndRemovedAndAFailedUploadKeepsThem() {
        val port = Integer.getInteger("backend.port")
        var server = BackendServer.start(port)
        try {
            GmAdConfig.setAdEnabled(true)
            AppInitializer.initCrashReporter(app) // the ad SDK's start, which starts its monitors
            val monitor = SDKMonitorUtils.getInstance(ApmStart.SDK_AID)
            val db = LogDatabase.getInstance(app)
            val queue = LogStore.getInstance(app)

            monitor.logBuffer.log("service_monitor", "first", event("first"))
            monitor.logBuffer.onTimeEvent(System.currentTimeMillis())
            assertEquals(1, db.countAllLogs())
            TimerManager.getInstance().run()
            assertTrue(waitFor { server.collected().any { it[0] == "apmplus.volces.com/monitor/collect/c/performance/" && it[1].contains("\"first\"") } })
            assertEquals(0, db.countAllLogs())
            assertTrue(waitFor { queue.countRecords(null) == 0L })

            server.stop()
            monitor.logBuffer.log("service_monitor", "second", event("second"))
            monitor.logBuffer.flush(System.currentTimeMillis(), true)
            monitor.uploader.maybeUpload(true)
            assertTrue(waitFor { queue.fetchRecord(-1)?.attempts == 1 }) // tried once, kept for the next try
            assertEquals(0, db.countAllLogs())
            server = BackendServer.start(port)
            assertTrue(server.collected().none { it[1].contains("\"second\"") })
        } finally {
            server.stop()
        }
    }
}
