/*
 * Checks what MyApp does at start: the store records today's date, Config holds the channel, and
 * initCore starts the ad SDK only once the privacy screen is no longer to be shown. Robolectric
 * creates the application before each test, so the first assertions read what its start-up already
 * wrote.
 */
package com.game.mqmxjone

import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.AdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.game.mqmxjone.config.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    @Test
    fun startSetsUpStoreAndConfigAndStartsSdksOnlyAfterPrivacyConsent() {
        // startAppDay holds today's date as yyyy-MM-dd, written during the application's start.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), MmkvStore.getString("startAppDay"))
        assertEquals("xrzhh", Config.channel)

        GmAdConfig.setAdEnabled(true)
        // Reset so the assertion after each initCore call shows whether that call started the SDK.
        AdManagerHolder.initialized = false
        app.initCore(true)
        // The privacy screen is still due here, so the SDK stays unstarted.
        assertFalse(AdManagerHolder.initialized)
        PrivacySettings.setShowPrivacy(false)
        app.initCore(true)
        assertTrue(AdManagerHolder.initialized)
    }

    @Test
    fun startDayIsRecordedOncePerDay() {
        // startAppDay is already today from start-up, so recordStartAppDay must leave this marker
        // value in startAppTime unchanged.
        MmkvStore.putString("startAppTime", "earlier today")
        app.recordStartAppDay()
        assertEquals("earlier today", MmkvStore.getString("startAppTime"))
    }
}
