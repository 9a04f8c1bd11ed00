package com.game.mqmxjone.update.utils

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import com.bytedance.sdk.commonsdk.biz.proguard.startup.AppInitializer
import android.widget.TextView
import com.game.mqmxjone.AccountSteps
import com.game.mqmxjone.R
import com.game.mqmxjone.ui.activity.HomeActivity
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

    /** Opens Home and lets its update check (3 s after the start) ask the backend; waits up to [waitMillis] for an offer. */
    private fun homeChecksForAnUpdate(waitMillis: Long) {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val end = System.currentTimeMillis() + waitMillis
        AccountSteps.idleUntil { app.peekNextStartedActivity() != null || System.currentTimeMillis() > end }
    }

    @Test
    fun theSameVersionIsNotOfferedANewerOneIsOfferedDownloadedAndHandedToTheInstaller() {
        val server = AccountSteps.backend()
        try {
            AppInitializer.initDownloader(context)
            homeChecksForAnUpdate(3_000)
            assertNull(app.nextStartedActivity)

            server.configure(AccountSteps.APP, "version.version_code", 2)
            server.configure(AccountSteps.APP, "version.version_name", "1.1")
            homeChecksForAnUpdate(10_000)
            val offer = app.nextStartedActivity
            assertEquals(UpdateActivity::class.java.name, offer.component?.className)
            val update = Robolectric.buildActivity(UpdateActivity::class.java, offer).setup().get()
            assertEquals("发现新版本 1.1", update.findViewById<TextView>(R.id.tv_update_title)!!.text.toString())

            // The device has its storage mounted, and its package installer takes .apk files.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
            shadowOf(context.packageManager).addActivityIfNotPresent(installer)
            shadowOf(context.packageManager).addIntentFilterForActivity(installer,
                IntentFilter(Intent.ACTION_VIEW).apply { addDataType("application/vnd.android.package-archive") })
            AccountSteps.tap(update, "立即更新")
            // Off Wi-Fi the screen asks first; the user goes on.
            ShadowAlertDialog.getLatestAlertDialog()?.let { AccountSteps.tap(it.window!!.decorView, "确认") }
            var download = app.nextStartedService
            while (download != null && download.component?.className != DownloadService::class.java.name) download = app.nextStartedService
            Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)
            AccountSteps.idleUntil { update.isFinishing }
            AccountSteps.idleUntil { app.peekNextStartedActivity() != null }

            val install = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertTrue(install.data.toString().startsWith("content://com.game.mqmxjone.fileprovider/"))
            assertEquals("stand-in package com.game.mqmxjone.apk", File(install.data!!.path!!).readText())
        } finally {
            server.stop()
        }
    }
}
