package com.game.mqmxjone.update.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.startup.AppInitializer
import android.widget.TextView
import com.game.mqmxjone.AccountSteps
import com.game.mqmxjone.R
import com.game.mqmxjone.ui.activity.HomeActivity
import com.game.mqmxjone.update.service.UpdateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpdateActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val app = shadowOf(context)
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /** Opens Home and lets its update check (3 s after the start) ask the backend; waits up to [waitMillis] for an offer. */
    private fun homeChecksForAnUpdate(waitMillis: Long) {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val end = System.currentTimeMillis() + waitMillis
        AccountSteps.idleUntil { app.peekNextStartedActivity() != null || System.currentTimeMillis() > end }
    }

    /** Home offers 1.1 and the user taps 立即更新 (going on off Wi-Fi); Android starts the services the screen asked for. */
    private fun updateTapped(server: BackendServer): Pair<UpdateActivity, UpdateService> {
        server.configure(AccountSteps.APP, "version.version_code", 2)
        server.configure(AccountSteps.APP, "version.version_name", "1.1")
        homeChecksForAnUpdate(10_000)
        val offer = app.nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, offer.component?.className)
        val update = Robolectric.buildActivity(UpdateActivity::class.java, offer).setup().get()
        assertEquals("发现新版本 1.1", update.findViewById<TextView>(R.id.tv_update_title)!!.text.toString())
        // The device has its storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AccountSteps.tap(update, "立即更新")
        ShadowAlertDialog.getLatestAlertDialog()?.let { AccountSteps.tap(it.window!!.decorView, "确认") }
        val started = generateSequence { app.nextStartedService }.toList()
        val service = Robolectric.buildService(UpdateService::class.java, started.first { it.component?.className == UpdateService::class.java.name }).create().get()
        Robolectric.buildService(DownloadService::class.java, started.first { it.component?.className == DownloadService::class.java.name }).create().startCommand(0, 1)
        return update to service
    }

    @Test
    fun theSameVersionIsNotOfferedANewerOneIsOfferedDownloadedAndHandedToTheInstaller() {
        val server = AccountSteps.backend()
        try {
            AppInitializer.initDownloader(context)
            homeChecksForAnUpdate(3_000)
            assertNull(app.nextStartedActivity)

            // The device's package installer takes .apk files.
            val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
            shadowOf(context.packageManager).addActivityIfNotPresent(installer)
            shadowOf(context.packageManager).addIntentFilterForActivity(installer,
                IntentFilter(Intent.ACTION_VIEW).apply { addDataType("application/vnd.android.package-archive") })
            val (update, background) = updateTapped(server)
            // In background mode only the update service's notification tells the progress.
            assertTrue(notifications.allNotifications.isEmpty())
            AccountSteps.idleUntil { update.isFinishing }
            AccountSteps.idleUntil { app.peekNextStartedActivity() != null }

            val install = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertTrue(install.data.toString().startsWith("content://com.game.mqmxjone.fileprovider/"))
            assertEquals("stand-in package com.game.mqmxjone.apk", File(install.data!!.path!!).readText())
            // The package waits in the app's own files, where no other app can replace it.
            assertTrue(File(install.data!!.path!!).startsWith(context.filesDir))
            // At 100 % its notification goes.
            assertEquals(100, background.receiver.progress)
            assertTrue(notifications.allNotifications.isEmpty())
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedBackgroundDownloadIsNotifiedAndATapOnTheNotificationDownloadsAgain() {
        val server = AccountSteps.backend()
        try {
            AppInitializer.initDownloader(context)
            server.configure(AccountSteps.APP, "version.down_url", "http://api.lottery-app.example/uploads/missing")
            updateTapped(server)
            AccountSteps.idleUntil { notifications.allNotifications.isNotEmpty() }
            val failed = notifications.allNotifications.single()
            assertEquals(context.getString(R.string.download_fail), failed.extras.getString(Notification.EXTRA_TITLE))

            failed.contentIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            val again = app.nextStartedService
            assertEquals(DownloadService::class.java.name, again.component?.className)
            assertEquals("http://api.lottery-app.example/uploads/missing", again.getStringExtra("downUrl"))
        } finally {
            server.stop()
        }
    }
}
