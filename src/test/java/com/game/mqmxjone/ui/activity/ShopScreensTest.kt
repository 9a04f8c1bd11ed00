/*
 * Exercises the store, coin shop, address book, drama and invite screens against a local
 * BackendServer. Users are signed in, and coins and addresses are seeded, through DataRepository
 * directly rather than through the UI. This file's idleUntil moves the looper clock 20 ms per turn
 * so RecyclerViews get laid out and report their children, and await builds on it to block on a
 * callback. Requests use the app's envelope, built by aes. Tests that need the backend run inside
 * withBackend, which stops the server even when the test throws.
 */
package com.game.mqmxjone.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.startup.AppInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AddressBean
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.RaffleStatisticsBean
import com.game.mqmxjone.bean.WxLoginInfoBean
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.utils.repository.DataRepository
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {

    /** Runs the main looper (its clock too, so frames lay views out) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // This uses the same ten-second wall-clock limit as LaunchActivityTest's version, but
        // idleFor also moves time forward, which layout passes need. A timeout returns silently.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Runs [test] against the stand-in backend, stopped after it. */
    private fun withBackend(test: (BackendServer) -> Unit) {
        // Integer.getInteger reads the port from the backend.port system property and returns null
        // when the property is unset.
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            test(server)
        } finally {
            server.stop()
        }
    }

    /**
     * Identical in shape to LaunchActivityTest.await, but built on this file's clock-advancing
     * idleUntil.
     */
    private fun await(request: (ResultResponse.() -> Unit) -> Unit): ResultResponse {
        var result: ResultResponse? = null
        request { result = this }
        idleUntil { result != null }
        return result!!
    }

    /**
     * The bean's JSON is encrypted with VIPARA, wrapped in an AesBean and serialized again, so the
     * request body is JSON that holds ciphertext.
     */
    private fun aes(bean: Any) = JsonUtils.toJSONString(AesBean(AesUtils.aesEncrypt(JsonUtils.toJSONString(bean), AesUtils.VIPARA)))

    /** Signs in with WeChat (the code stands for the account) and stores the token, as WXEntryActivity does. */
    private fun signIn(code: String): UserInfo {
        // Each distinct code string maps to its own account, so tests using different codes get
        // separate users, coin balances and address books.
        val answer = await { done -> DataRepository.instance.bindWechat(aes(WxLoginInfoBean(code, "com.game.mqmxjone", "device")), stringCallback { onResult { done(it) } }) }
        val user = GsonFactory.getGson().fromJson(answer.data, UserInfo::class.java)
        // Only the token goes into UserStore. The caller gets the parsed UserInfo, for example the
        // inviter's user_id.
        UserStore.setToken(user.token_data?.token)
        return user
    }

    /** One draw of the wheel, paid out: the app's clickLottery, then raffleStatistics2. */
    private fun draw() {
        // getNoticeList performs the draw and answers with a lottery_code. Passing that code to
        // getDetailByAes settles the draw and pays it out.
        val draw = await { done -> DataRepository.instance.getNoticeList(stringCallback { onResult { done(it) } }) }
        val code = JSONObject(draw.data!!).getInt("lottery_code")
        await { done -> DataRepository.instance.getDetailByAes(aes(listOf(RaffleStatisticsBean(lottery_code = code))), stringCallback { onResult { done(it) } }) }
    }

    /**
     * Reads the balance from the coin field of getRewardList as a Double, so it can be compared
     * within a tolerance.
     */
    private fun coins() = await { done -> DataRepository.instance.getRewardList(stringCallback { onResult { done(it) } }) }
        .let { JSONObject(it.data!!).getString("coin").toDouble() }

    @Test
    fun storeListsTheProductsOverHttpsLoadsTheNextPageAtTheEndAndCopiesATappedLink() = withBackend {
        // Products load with no sign-in, and the first page fills 20 rows.
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { list.childCount == 20 }
        assertEquals(20, list.childCount)

        // Half a list height keeps the end out of view, so no further page is requested. The wait
        // therefore runs to its timeout and the count stays at 20.
        list.scrollBy(0, list.height / 2)
        idleUntil { list.childCount > 20 }
        assertEquals("a scroll short of the end loads nothing", 20, list.childCount)
        // A scroll far past the end reaches the last row and loads the second page, so 40 rows are
        // expected.
        list.scrollBy(0, 100_000)
        idleUntil { list.childCount > 20 }
        assertEquals(40, list.childCount)

        // Tapping the third product copies its link text to the clipboard; only the prefix of that
        // text is checked.
        list.getChildAt(2).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        idleUntil { clipboard.hasPrimaryClip() }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("#抖音口令"))
    }

    @Test
    fun aNextPageThatFailedOfflineLoadsAtTheNextScrollToTheEnd() = withBackend {
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { list.childCount == 20 }
        // The real network info is saved so it can be restored after the offline attempt.
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = manager.activeNetworkInfo
        val network = shadowOf(manager)
        // With no active network the end-of-list load fails. One second of looper time lets that
        // failure settle before the network returns.
        network.setActiveNetworkInfo(null)
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        network.setActiveNetworkInfo(online)
        // Moving up 100 pixels first makes the next scroll a new arrival at the end, and the test
        // expects that arrival to retry the failed page.
        list.scrollBy(0, -100)
        list.scrollBy(0, 100_000)
        idleUntil { list.childCount > 20 }
        assertEquals(40, list.childCount)
    }

    @Test
    fun coinShopListsGoodsRedeemsWithAPickedAddressAndShowsTheRecord() = withBackend {
        // A fresh account, two paid-out draws to earn coins, and one address so the book has a row
        // to pick.
        signIn("wx-shopper")
        draw()
        draw()
        await { done -> DataRepository.instance.addAddress(aes(AddressBean("张三", "13900000000", "北京市海淀区1号", 1, "0")), "516", stringCallback { onResult { done(it) } }) }
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // The goods tab: its page is made, the first tab marked selected, the goods listed.
        val shop = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        val goods = shop.findViewById<View>(R.id.viewpager2)!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // This backend lists four goods. Waiting for four children also ensures a layout pass has
        // run.
        idleUntil { goods.childCount == 4 }
        assertEquals(4, goods.childCount)
        val tabs = shop.findViewById<View>(R.id.tablayout) as android.view.ViewGroup
        // The second tab's line is invisible, which shows that the first tab is the selected one.
        assertEquals(View.INVISIBLE, tabs.getChildAt(1).findViewById<View>(R.id.tab_line)!!.visibility)
        goods.getChildAt(0).performClick()
        // Robolectric does not launch started activities itself, so the intent the tap started is
        // replayed to build the redeem screen.
        val redeem = Robolectric.buildActivity(ExchangeChildActivity::class.java, app.nextStartedActivity).setup().get()
        idleUntil { redeem.findViewById<TextView>(R.id.exchange_fragment_name)!!.text.isNotEmpty() }

        // The address is picked in the address book opened from here.
        redeem.findViewById<View>(R.id.exchange_fragment_rl_address_select)!!.performClick()
        // The address book is replayed the same way. Picking a row finishes the book, and the
        // chosen recipient then appears on the redeem screen.
        val book = Robolectric.buildActivity(AddressActivity::class.java, app.nextStartedActivity).setup().get()
        val rows = book.findViewById<RecyclerView>(R.id.address_rv)!!
        idleUntil { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        assertTrue(book.isFinishing)
        assertEquals("张三", redeem.findViewById<TextView>(R.id.exchange_fragment_receive_name)!!.text.toString())

        // The balance is read from the server rather than the screen, so the deduction check does
        // not depend on what is displayed.
        val before = coins()
        // One tap on add raises the quantity to 2. Save opens a confirm dialog, and its tv_ensure
        // sends the redemption.
        redeem.findViewById<View>(R.id.exchange_fragment_add_number)!!.performClick()
        redeem.findViewById<View>(R.id.exchange_fragment_btn_save)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ensure)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("申请兑换成功"))
        // A quantity of 2 at 5 coins each lowers the balance by 10; for example, a balance of 30
        // becomes 20.
        assertEquals(before - 2 * 5, coins(), 0.001)
        // The server's exchange_count of 2 must match the quantity just redeemed.
        val good = await { done -> DataRepository.instance.exchangeGood("1", stringCallback { onResult { done(it) } }) }
        assertEquals(2, JSONObject(good.data!!).getInt("exchange_count"))

        // More than the coins allow: the server's answer shows.
        val dear = Robolectric.buildActivity(ExchangeChildActivity::class.java,
            Intent(shop, ExchangeChildActivity::class.java).putExtra("EXCHANGE_ID", 4)).setup().get()
        // The recipient field filling in is the sign that the goods and the default address have
        // loaded.
        idleUntil { dear.findViewById<TextView>(R.id.exchange_fragment_receive_name)!!.text.isNotEmpty() }
        // Resetting toasts means the wait below sees only this redemption's toast, not the earlier
        // success toast.
        ShadowToast.reset()
        dear.findViewById<View>(R.id.exchange_fragment_btn_save)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ensure)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the server's refusal message unchanged.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast())

        // My exchanges: the second tab shows the record.
        val again = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        val pager = again.findViewById<View>(R.id.viewpager2) as android.view.ViewGroup
        // Waits until both pager pages exist and the second page's list holds the one record
        // before its tab is tapped.
        idleUntil { pager.childCount == 2 && (pager.getChildAt(1).findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) == 1 }
        (again.findViewById<View>(R.id.tablayout) as android.view.ViewGroup).getChildAt(1).performClick()
        // Switching tabs makes the first page INVISIBLE, not GONE, and shows the second page.
        assertEquals(View.INVISIBLE, pager.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, pager.getChildAt(1).visibility)
        assertEquals(1, pager.getChildAt(1).findViewById<RecyclerView>(R.id.recycler_view)!!.childCount)
    }

    @Test
    fun addressBookShowsASavedAddressOnReturnAndARefusedOneKeepsTheForm() = withBackend {
        signIn("wx-addresses")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The controller is kept so the book can later be taken through a pause and resume, which
        // is when the saved address shows.
        val bookScreen = Robolectric.buildActivity(AddressActivity::class.java).setup()
        val rows = bookScreen.get().findViewById<RecyclerView>(R.id.address_rv)!!

        // Opens the form from the book, fills it in and saves. A refused save waits out the full
        // ten seconds and returns the form still open.
        fun add(phone: String): AddressChildActivity {
            bookScreen.get().findViewById<View>(R.id.address_add)!!.performClick()
            val form = Robolectric.buildActivity(AddressChildActivity::class.java, app.nextStartedActivity).setup().get()
            form.findViewById<EditText>(R.id.address_child_name)!!.setText("李四")
            form.findViewById<EditText>(R.id.address_child_phone)!!.setText(phone)
            form.findViewById<EditText>(R.id.address_child_address)!!.setText("上海市浦东新区2号")
            form.findViewById<View>(R.id.address_child_save)!!.performClick()
            idleUntil { form.isFinishing }
            return form
        }

        // Only the second number is accepted, so the book should end with exactly one row.
        assertFalse("the server refuses a number that is no phone", add("23900000000").isFinishing)
        assertTrue(add("13900000001").isFinishing)
        // The full pause, stop, restart, resume cycle is what brings the book back with the saved
        // address.
        bookScreen.pause().stop().restart().resume()
        idleUntil { rows.childCount == 1 }
        assertEquals(1, rows.childCount)
    }

    @Test
    fun dramaPageShowsTheSdkFragmentOnceStartedAndWaitsForALaterStart() {
        // The SDK is initialised but not started, so a DramaActivity opened now leaves its
        // container empty.
        DJXSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5405506.json", DJXSdkConfig.Builder().build())
        val waiting = Robolectric.buildActivity(DramaActivity::class.java).setup().get()
        val container = waiting.findViewById<android.view.ViewGroup>(R.id.fl_container)!!
        assertEquals(0, container.childCount)

        // The app's service start step (after consent) starts the SDK and tells the page.
        AppInitializer.initServices(RuntimeEnvironment.getApplication())
        idleUntil { container.childCount == 1 }
        assertTrue(DJXSdk.isStartSuccess())
        assertEquals(1, container.childCount)

        // A page built after a successful start shows the fragment at once, with no wait.
        val later = Robolectric.buildActivity(DramaActivity::class.java).setup().get()
        assertEquals(1, later.findViewById<android.view.ViewGroup>(R.id.fl_container)!!.childCount)
    }

    @Test
    fun invitePageListsAUserWhoSignedUpThroughTheLink() = withBackend { server ->
        val inviter = signIn("wx-inviter")
        // The inviter's user_id and the game key go in as extras, and the page shows the invite
        // link in search_input.
        val open = Intent(RuntimeEnvironment.getApplication(), InviteActivity::class.java)
            .putExtra("USER_ID", inviter.user_id).putExtra("GAME_KEY", "com.game.mqmxjone")
        val link = Robolectric.buildActivity(InviteActivity::class.java, open).setup().get()
            .findViewById<TextView>(R.id.search_input)!!.text.toString()

        // The invited user's browser: the link's page, its form sent twice (code, then sign-up).
        fun send(form: String) = (URL(link).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        // The first post asks for a code. The server's lastSmsCode then supplies that code for the
        // register post.
        send("do=sms&mobile=13900000002")
        assertTrue(send("do=register&mobile=13900000002&password=secret&code=" + server.lastSmsCode("13900000002")).contains("注册成功"))

        // A new InviteActivity built from the same intent loads the list again, which now holds
        // the new user.
        val page = Robolectric.buildActivity(InviteActivity::class.java, open).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { list.childCount == 1 }
        assertEquals("13900000002", list.getChildAt(0).findViewById<TextView>(R.id.item_invite_list_phone)!!.text.toString())
    }
}
