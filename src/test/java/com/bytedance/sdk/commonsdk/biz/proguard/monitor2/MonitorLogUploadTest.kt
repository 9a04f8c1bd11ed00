/*
 * Checks the monitor log pipeline end to end under Robolectric. An event the ad SDK logs is
 * flushed into LogDatabase and sent on the timer's tick to a local BackendServer, after which both
 * LogDatabase and the LogStore queue are empty. The server is then stopped, so an upload fails and
 * its record stays queued with one attempt. A second test builds a LogBuffer and LogUploader for
 * an app id whose report config has no header, and shows its row is never sent. Both tests count
 * rows in the one shared database, so each clears what it wrote.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2

import android.view.View
import android.widget.FrameLayout
import backend.BackendServer
import com.bytedance.framwork.core.apm.ApmStart
import com.bytedance.framwork.core.apm.SDKMonitorUtils
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.cache.LogStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.startup.AppInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.timer.TimerManager
import com.game.mqmxjone.R
import com.game.mqmxjone.ui.activity.LaunchActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MonitorLogUploadTest {
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls done every 20 ms until it holds or 10 s of wall-clock time pass, then returns one last
     * reading, so a success that arrives at the deadline still counts.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        return done()
    }

    /** The ad SDK logs the app's splash ad shown: to monitor_log, then on the timer's tick to the collector, and removed; its close, sent while the collector is down, stays queued. */
    @Test
    fun loggedEventsAreStoredUploadedAndRemovedAndAFailedUploadKeepsThem() {
        val port = Integer.getInteger("backend.port")
        // A var, because the server is stopped and started again mid-test and the finally block
        // must stop whichever instance is current.
        var server = BackendServer.start(port)
        try {
            GmAdConfig.setAdEnabled(true)
            AppInitializer.initCrashReporter(app) // the ad SDK's start, which starts its monitors
            val monitor = SDKMonitorUtils.getInstance(ApmStart.SDK_AID)
            val db = LogDatabase.getInstance(app)
            val queue = LogStore.getInstance(app)

            // Clears rows and queued records and zeroes both last-time marks, so neither the flush
            // nor the upload below can be skipped as coming too soon after an earlier one.
            monitor.dropAllData(); monitor.deleteAllLogs(); monitor.logBuffer.lastFlushTime = 0; monitor.uploader.lastUploadTime = 0
            monitor.restoreCollectDelay(); monitor.uploader.refreshSettings() // earlier tests' apps in this JVM showed ads, flushed and sent them, some to a stopped collector (a send delay)
            GmAdConfig.setSplashId("100000002"); GmAdConfig.setSplashEnabled(true)
            PrivacySettings.setShowPrivacy(false)
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS) // the splash ad shows
            // Hands the buffer a timer tick at the current time; with lastFlushTime at 0 it writes
            // the pending ad_show event, giving exactly one row.
            monitor.logBuffer.onTimeEvent(System.currentTimeMillis())
            assertEquals(1, db.countAllLogs())
            // Runs the timer's tasks once; the upload they start is awaited below by polling what
            // the server collected.
            TimerManager.getInstance().run()
            // Index 0 of each collected entry is the request's host and path and index 1 its body;
            // the match needs both the ad_show event and the splash code id set above.
            assertTrue(waitFor { server.collected().any { it[0] == "apmplus.volces.com/monitor/collect/c/performance/" && it[1].contains("\"ad_show\"") && it[1].contains("\"100000002\"") } })
            assertEquals(0, db.countAllLogs())
            // The queue empties only after the send finishes, so this is polled rather than read
            // once.
            assertTrue(waitFor { queue.countRecords(null) == 0L })

            // From here the collector is down, so the next upload must fail.
            server.stop()
            val close = ArrayList<View>()
            // Tapping the splash ad's close control, found by its content description, logs the
            // ad_close event.
            launch.findViewById<FrameLayout>(R.id.launch_ad_container)!!.findViewsWithText(close, "关闭广告", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            close.single().performClick()
            // Flushes and uploads straight away instead of waiting for a timer tick.
            monitor.logBuffer.flush(System.currentTimeMillis(), true)
            monitor.uploader.maybeUpload(true)
            // The queued record's attempts reaching 1 shows the send was tried once and failed,
            // and the record was kept for the next try.
            assertTrue(waitFor { queue.fetchRecord(-1)?.attempts == 1 }) // tried once, kept for the next try
            assertEquals(0, db.countAllLogs())
            server = BackendServer.start(port)
            // ad_close has not reached the restarted server; it waits in the queue.
            assertTrue(server.collected().none { it[1].contains("\"ad_close\"") })
        } finally {
            // Stops whichever server is current, including the restarted one.
            server.stop()
        }
    }

    /** An app whose report config has no header: an upload attempt sends nothing, so its logged events stay queued. */
    @Test
    fun eventsOfAnAppWithoutAHeaderStayQueued() {
        // An app id of its own, so its rows can be counted apart from the SDK's.
        val aid = "4242"
        val buffer = LogBuffer(app, aid)
        val uploader = LogUploader(app, aid)
        // Loads this app's report settings, which carry no header, and removes rows left by an
        // earlier run.
        uploader.refreshSettings(); uploader.clearAllLogs()
        try {
            buffer.log("service_monitor", "ad_show", JSONObject().put("log_type", "service_monitor"))
            buffer.flush(System.currentTimeMillis(), true)
            uploader.maybeUpload(true)
            // queryCountForApp counts only this app's rows: the one flushed event is still there.
            assertEquals(1, LogDatabase.getInstance(app).queryCountForApp(aid))
        } finally {
            uploader.clearAllLogs() // the other test counts every app's rows
        }
    }
}
