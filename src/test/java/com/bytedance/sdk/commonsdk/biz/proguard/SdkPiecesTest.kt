package com.bytedance.sdk.commonsdk.biz.proguard

import android.app.usage.UsageEvents
import android.location.Location
import androidx.core.internal.view.SupportMenuItem
import androidx.core.location.LocationListenerCompat
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.TextSpeaker
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DateFormatProvider
import com.bytedance.sdk.commonsdk.biz.proguard.filetrailer.TrailerReader
import com.bytedance.sdk.commonsdk.biz.proguard.flags.BitFlags
import com.bytedance.sdk.commonsdk.biz.proguard.http2.HttpUtils
import com.bytedance.sdk.commonsdk.biz.proguard.http2.ResultCallback
import com.bytedance.sdk.commonsdk.biz.proguard.location.LocationListeners
import com.bytedance.sdk.commonsdk.biz.proguard.menuitem.MenuItemTooltips
import com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor.StreamInfo
import com.bytedance.sdk.commonsdk.biz.proguard.unity.UnityAppLogBridge
import com.bytedance.sdk.commonsdk.biz.proguard.usage.CacheEntry
import com.bytedance.sdk.commonsdk.biz.proguard.usage.UsageEventGroup
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager
import java.io.File
import java.lang.reflect.Proxy
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SdkPiecesTest {

    @Test
    fun trailerIsReadFromTheFileEndAndFilesWithoutItAreTold() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val trailer = "channel=store".toByteArray()
        val apk = File(dir, "a.apk").apply {
            writeBytes(ByteArray(32) + trailer + byteArrayOf(trailer.size.toByte(), 0) + TrailerReader.MAGIC)
        }
        assertEquals("channel=store", TrailerReader.readTrailer(apk))
        assertEquals("", TrailerReader.readTrailer(File(dir, "b.apk").apply { writeBytes(ByteArray(64)) }))
        assertNull(TrailerReader.readTrailer(File(dir, "c.apk").apply { writeBytes(ByteArray(3)) }))
    }

    @Test
    fun streamInfoReadsEachDownloadTrackAndStopsAtABadOne() {
        val info = StreamInfo()
        info.fromJson(JSONObject("""{"stream_id":"s1","downinfo":[{"trackType":1,"size":2048,"costTime":20,"host":"cdn"},{}]}"""))
        assertEquals("s1", info.streamId)
        assertEquals(listOf(2048L, 0L), info.items.map { it.size })
        assertEquals("cdn", info.items[0].host)
        assertNull(StreamInfo().apply { fromJson(JSONObject("""{"stream_id":"s2"}""")) }.items)
        val bad = StreamInfo()
        assertTrue(runCatching { bad.fromJson(JSONObject("""{"downinfo":[{"size":1},2]}""")) }.isFailure)
        assertEquals(1, bad.items.size)
    }

    @Test
    fun httpGetAndPostAnswerOnTheMainThreadAndOtherStatusesAreErrors() {
        val server = BackendServer.start(Integer.getInteger("backend.port", 18089))
        try {
            val answers = mutableListOf<Any?>()
            val callback = object : ResultCallback<Map<*, *>> {
                override fun onSuccess(data: Map<*, *>) {
                    answers.add(data["code"])
                }

                override fun onError(e: Exception) {
                    answers.add(e.message)
                }
            }
            val app = RuntimeEnvironment.getApplication()
            HttpUtils.requestGet(app, "http://api.lottery-app.example/index.php?s=/api/Game/getGame&gamekey=com.game.mqmxjone",
                null, Map::class.java, callback)
            idleUntil { answers.size == 1 }
            HttpUtils.requestGet(app, "http://api.lottery-app.example/uploads/none.txt", null, Map::class.java, callback)
            idleUntil { answers.size == 2 }
            // A POST with a body.
            HttpUtils.requestPost(app, "http://api.lottery-app.example/index.php?s=/api/Game/getGame&gamekey=com.game.mqmxjone",
                null, mapOf<String, Any>("from" to "app"), Map::class.java, callback)
            idleUntil { answers.size == 3 }
            assertEquals(listOf(200.0, "response err code:404", 200.0), answers)
        } finally {
            server.stop()
        }
    }

    @Test
    fun smallHelpersKeepTheirRules() {
        assertTrue(BitFlags.hasFlag(0b0110, 0b0011))
        assertFalse(BitFlags.isEnabled(0b0110))

        assertEquals(CacheEntry(1, 5, "k", 0, 0), CacheEntry(2, 9, "k", 1, 1))

        val seen = mutableListOf<Double>()
        LocationListeners.notifyLocations(LocationListenerCompat { seen.add(it.latitude) },
            listOf(Location("gps").apply { latitude = 1.0 }, Location("gps").apply { latitude = 2.0 }))
        assertEquals(listOf(1.0, 2.0), seen)

        var tooltip: Any? = null
        val item = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportMenuItem::class.java)) { proxy, _, args ->
            tooltip = args[0]
            proxy
        } as SupportMenuItem
        MenuItemTooltips.setTooltipCompat(item, "tip")
        assertEquals("tip", tooltip)
    }

    @Test
    fun usageGroupTellsItsFirstAndLastEventTimes() {
        fun event(time: Long): UsageEvents.Event =
            ShadowUsageStatsManager.EventBuilder.buildEvent().setTimeStamp(time).setPackage("p").build()
        val group = UsageEventGroup("p", 0, arrayListOf(event(1_000), event(90_000)))
        assertEquals(DateFormatProvider.getDateFormat().format(Date(1_000)), group.firstTime)
        assertEquals(DateFormatProvider.getDateFormat().format(Date(90_000)), group.lastTime)
        assertNull(UsageEventGroup("p", 0, arrayListOf()).firstTime)
    }

    @Test
    fun unityBridgeStartsOutsideUnityAndDropsMalformedEvents() {
        val bridge = UnityAppLogBridge()
        bridge.activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        bridge.init("1001", "store", false, true, false, "")
        bridge.onEventV3("coin", "not json")
        assertEquals("{}", bridge.allAbTestConfigs)
    }

    @Test
    fun theSpeakerWorksAgainOnAScreenOpenedAfterAnotherReleasedIt() {
        val app = RuntimeEnvironment.getApplication()
        TextSpeaker.getInstance(app).release() // the wheel screen is destroyed
        val speaker = TextSpeaker.getInstance(app) // and opened again
        speaker.speak("恭喜你获得1个金币")
        assertFalse(shadowOf(speaker.tts).isShutdown)
        assertEquals("恭喜你获得1个金币", shadowOf(speaker.tts).lastSpokenText)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
