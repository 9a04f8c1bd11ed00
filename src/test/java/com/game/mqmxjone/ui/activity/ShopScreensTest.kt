package com.game.mqmxjone.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.game.mqmxjone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    @Test
    fun storeListsTheProductsOverHttpsLoadsTheNextPageAtTheEndAndCopiesATappedLink() {
        val server = BackendServer.start(Integer.getInteger("backend.port"))
        try {
            val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
            idleUntil { list.childCount == 20 }
            assertEquals(20, list.childCount)

            list.scrollBy(0, list.height / 2)
            idleUntil { list.childCount > 20 }
            assertEquals("a scroll short of the end loads nothing", 20, list.childCount)
            list.scrollBy(0, 100_000)
            idleUntil { list.childCount > 20 }
            assertEquals(40, list.childCount)

            list.getChildAt(2).performClick()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            idleUntil { clipboard.hasPrimaryClip() }
            assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("#抖音口令"))
        } finally {
            server.stop()
        }
    }
}
