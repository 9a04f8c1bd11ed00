/*
 * Tests the analytics engine's rules one at a time on fresh state. Each setup clears cached device
 * ids, initialises AppLog with app id 1001 and channel "test", and builds a SessionConfig and
 * AppContext that the tests share. The tests cover header building, device id storage, session
 * tracking, and event packing with its retry store. They also cover an id service lookup that
 * stays silent, is missing, or is replaced by a fallback. engine() remembers the EventManager it
 * builds so that teardown can quit its network looper.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.engine

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.CryptoFacade
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.DeviceIdCache
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.DeviceIdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.DeviceIdStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.HeyTapDidProvider
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.IdProvider
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.ServiceBinder
import com.bytedance.sdk.commonsdk.biz.proguard.duration.DeviceIds
import com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidModel
import com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidStore
import com.bytedance.sdk.commonsdk.biz.proguard.duration.TrackingParams
import com.bytedance.sdk.commonsdk.biz.proguard.event.Event
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventPackList
import com.bytedance.sdk.commonsdk.biz.proguard.event.SessionEvent
import com.bytedance.sdk.commonsdk.biz.proguard.event.SimpleEvent
import com.bytedance.sdk.commonsdk.biz.proguard.event.TerminateEvent
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OaidProviders
import com.bytedance.sdk.commonsdk.biz.proguard.params.AppContext
import com.bytedance.sdk.commonsdk.biz.proguard.params.SessionConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EngineRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var config: SessionConfig
    private lateinit var env: AppContext
    private var manager: EventManager? = null

    @Before
    fun setUp() {
        // Clears both in-memory caches and the stored id pair, so every test starts with no device
        // id.
        DeviceIds.cachedDeviceId = null
        DeviceIdCache.sCachedInfo = null
        DeviceIdStore.getStore(app).save(null, null)
        val init = InitConfig("1001", "test")
        AppLog.getInstance().init(app, init)
        config = SessionConfig(app, init)
        env = AppContext(app, config)
    }

    @After
    fun tearDown() {
        // Quits the network looper of any engine a test built, so its thread does not outlive the
        // test.
        manager?.netHandler?.looper?.quitSafely()
    }

    private fun engine() = EventManager(app, config, env).also { manager = it }

    /**
     * A duration of -1 marks entering a page; a leave carries how long the page was shown.
     */
    private fun page(name: String, at: Long, duration: Long = -1L) =
        SessionEvent().apply { page = name; timestamp = at; this.duration = duration }

    @Test
    fun theHeaderIsFilledFromTheAppTheDeviceIdsAndTheValuesTheAppSets() {
        // Before any ids are stored, the header has openudid and clientudid but no cdid or
        // device_id, and register state is 0.
        val header = env.getHeader()
        assertEquals("1001", header.getString("aid"))
        assertEquals("test", header.getString("channel"))
        assertEquals(app.packageName, header.getString("package"))
        assertTrue(header.getString("openudid").isNotEmpty() && header.getString("clientudid").isNotEmpty())
        assertFalse(header.has("cdid") || header.has("device_id"))
        assertEquals(0, env.getRegisterState())

        // the cached OAID is a required part: asked for again on every read until it is there
        OaidStore(app).save(OaidModel("OAID-1", "req", false, 1, 1, 1, null))
        // Once both an OAID and a device id exist, the header gains cdid and device_id and
        // register state becomes 1.
        env.deviceIds.setDeviceId("did-1")
        val later = env.getHeader()
        assertEquals("OAID-1", later.getString("cdid"))
        assertEquals("did-1", later.getString("device_id"))
        assertEquals(1, env.getRegisterState())

        // putHeader returns true only when the header changes: the same value again gives false,
        // and null removes the key.
        assertTrue(env.putHeader("CODE_REGISTER", true))
        assertFalse(env.putHeader("CODE_REGISTER", true))
        assertTrue(env.getHeader().getBoolean("CODE_REGISTER"))
        assertTrue(env.putHeader("CODE_REGISTER", null))
        assertFalse(env.getHeader().has("CODE_REGISTER"))
    }

    @Test
    fun deepLinkParamsKeepTheirTokenThroughJson() {
        val params = TrackingParams().apply { token = "tr-1"; aid = "1001" }
        // Round trip through toJson and fromJson into a new instance.
        val back = TrackingParams().apply { fromJson(params.toJson()) }
        assertEquals("tr-1", back.token)
        assertEquals("1001", back.aid)
    }

    @Test
    fun theDeviceIdIsStoredWithItsEncodedFormWhichTheCachedIdReads() {
        env.deviceIds.setDeviceId("0000")
        // "0000" is not kept as a device id: the read stays null.
        assertNull(env.getDeviceId())
        env.deviceIds.setDeviceId("did-7")
        assertEquals("did-7", DeviceIdHelper.getDeviceId(app))
        val cached = DeviceIdHelper.getCachedDeviceId(app)
        // The cache holds CryptoFacade's encoded form, not the raw id.
        assertEquals(CryptoFacade().encryptString("did-7"), cached)
        assertNotEquals("did-7", cached)
        // With the memory cache cleared, a new AppContext reads the stored encoded form and gets
        // did-7 back.
        DeviceIds.cachedDeviceId = null
        assertEquals("did-7", AppContext(app, config).getDeviceId())
    }

    @Test
    fun aSessionStartsWithALaunchStampsItsEventsAndEndsWithATerminate() {
        val tracker = engine().npacker
        val interval = config.sessionInterval
        val batch = ArrayList<Event>()
        // The first page adds a launch at index 0 followed by the page itself, so get_coins later
        // lands at index 2.
        assertTrue(tracker.processEvent(page("A", 1000), batch))
        val launch = batch[0] as EventPackList
        val session = tracker.sessionId
        assertEquals(session, launch.sessionId)
        assertTrue(tracker.processEvent(SimpleEvent("get_coins", null), batch))
        assertEquals(session, batch[2].sessionId)

        // back within the interval: the same session, no second launch
        assertFalse(tracker.processEvent(page("A", 2000, 1000), batch))
        // B starts exactly one interval after A's leave at 2000, which still counts as the same
        // session.
        assertFalse(tracker.processEvent(page("B", 2000 + interval), batch))
        assertEquals(1, batch.count { it is EventPackList })
        assertFalse(tracker.processEvent(page("B", 5000 + interval, 3000), batch))

        // the end marker closes the session while the app is in the background
        assertTrue(tracker.processEvent(SessionTracker.SessionHolder(null), batch))
        val end = batch.last() as TerminateEvent
        assertEquals(4000 + interval, end.duration)
        assertEquals(session, end.sessionId)

        batch.clear()
        // 7000 + 2 × interval is 2000 + interval after B's leave, past the interval, so a new
        // launch and session id follow and the old id moves to lastSessionId.
        tracker.processEvent(page("A", 7000 + 2 * interval), batch)
        assertTrue(batch[0] is EventPackList)
        assertNotEquals(session, tracker.sessionId)
        assertEquals(session, SessionTracker.lastSessionId)
    }

    @Test
    fun packsCarryTheHeaderAndTheSessionsLaunchAndAFailedPackIsKeptUntilSent() {
        val db = engine().getDbHelper()
        val launch = EventPackList().apply { sessionId = "s1"; timestamp = 1 }
        val first = SimpleEvent("purchase", JSONObject().put("content_id", "101")).apply { sessionId = "s1" }
        db.saveEvents(listOf(launch, first))
        val header = env.getHeader()
        // packEvents takes the saved events out, so a later call packs only what was saved since.
        val pack = db.packEvents(header).single()
        assertTrue(pack.hasLaunch())
        val body = JSONObject(String(pack.data))
        assertEquals("1001", body.getJSONObject("header").getString("aid"))
        assertEquals("purchase", body.getJSONArray("event_v3").getJSONObject(0).getString("event"))

        // a later event of that session goes with the session's launch; one without a session launch does not
        db.saveEvents(listOf(SimpleEvent("get_coins", null).apply { sessionId = "s1" }))
        // The later s1 event is packed alone in event_v3, with s1's saved launch copied into the
        // launch array.
        val next = JSONObject(String(db.packEvents(header).single().data))
        assertEquals(1, next.getJSONArray("event_v3").length())
        assertEquals("s1", next.getJSONArray("launch").getJSONObject(0).getString("session_id"))
        db.saveEvents(listOf(SimpleEvent("get_coins", null).apply { sessionId = "s2" }))
        // s2 has no saved launch, so its pack carries none.
        val orphan = db.packEvents(header).single()
        assertFalse(orphan.hasLaunch())
        assertTrue(db.packEvents(header).isEmpty())

        // Passing the pack in the second and third lists keeps it with its bytes unchanged;
        // passing the loaded pack in the first list deletes it.
        db.updatePacks(listOf(), listOf(pack), listOf(pack))
        val stored = db.loadPacks().single()
        assertTrue(stored.data.contentEquals(pack.data))
        db.updatePacks(listOf(stored), listOf(), listOf())
        assertTrue(db.loadPacks().isEmpty())
    }

    @Test
    fun aMakersIdServiceTheDeviceLacksAnswersNotSupportedWithoutWaiting() {
        // Robolectric's device has no maker id service, so the chosen provider reports it
        // unsupported.
        assertFalse(OaidProviders.getProvider(app).isSupported(app))
        // Each call runs on one worker so that get can bound how long the test blocks.
        val pool = Executors.newSingleThreadExecutor()
        try {
            val component = ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
            val converter = object : ServiceBinder.ServiceConverter<IBinder, String> {
                override fun toService(binder: IBinder) = binder
                override fun toResult(service: IBinder?) = "bound"
            }
            // bound, but the service never answers: null once the wait is over
            val silent = ServiceBinder(app, Intent().setComponent(component), converter)
            // get allows TIMEOUT_SECONDS + 2, so execute's own timeout ends first and returns null
            // instead of get throwing TimeoutException.
            assertNull(pool.submit(Callable { silent.execute() }).get(ServiceBinder.TIMEOUT_SECONDS + 2, TimeUnit.SECONDS))
            // a service the device lacks is not bound: null at once
            shadowOf(app).declareComponentUnbindable(component)
            val missing = ServiceBinder(app, Intent().setComponent(component), converter)
            // The 1 s limit proves execute returns without waiting for its timeout.
            assertNull(pool.submit(Callable { missing.execute() }).get(1, TimeUnit.SECONDS))
            // HeyTap's own service missing: the fallback answers
            val fallback = object : IdProvider {
                override fun isSupported(context: android.content.Context) = true
                override fun getId(context: android.content.Context) = IdProvider.Result().apply { id = "fallback" }
            }
            // With HeyTap's service unbindable, the given fallback provider supplies the id.
            assertEquals("fallback", pool.submit(Callable { HeyTapDidProvider(fallback).getId(app).id }).get(1, TimeUnit.SECONDS))
        } finally {
            // shutdownNow interrupts any call still blocked, so the worker does not outlive the
            // test.
            pool.shutdownNow()
        }
    }
}
