package com.game.mqmxjone.ui.activity

import android.view.View
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.game.mqmxjone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun firstStartAsksForConsentDecliningStaysAgreeingRoutesOnAndLaterStartsSkipTheDialog() {
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            MmkvStore.mmkv = null
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)

            dialog.findViewById<View>(R.id.privacy_tvDeny)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(dialog.isShowing)
            assertTrue(PrivacySettings.isShowPrivacy())
            assertNull(app.nextStartedActivity)

            dialog.findViewById<View>(R.id.privacy_tvAgree)!!.performClick()
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            assertFalse(dialog.isShowing)
            assertFalse(PrivacySettings.isShowPrivacy())
            assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)

            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            assertTrue(dialog === ShadowDialog.getLatestDialog())
            assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        } finally {
            server.stop()
            MmkvStore.mmkv = null
        }
    }
}
