/*
 * Exercises the shared custom views and helpers under Robolectric, one test per view or small
 * group. A view is checked in one of four ways: drawn into a recording canvas (draw), put on
 * screen in the test's activity (show), fed MotionEvents (touch) or built with XML-like attributes
 * (attrs). Timers and animations run by moving the main looper's clock forward with
 * ShadowLooper.idleMainLooper.
 */
package com.tornebex.common.ui.views

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.commonsdk.biz.proguard.exposure.ExposureCallback
import com.tornebex.common.R
import com.tornebex.common.ui.views.exposure.ExposureHandler
import com.tornebex.common.ui.views.sticky.HeaderScrollView
import com.tornebex.common.ui.views.sticky.StickyLinearLayout
import com.tornebex.common.ui.views.tabview.TabBarItem
import com.tornebex.common.ui.views.tabview.TabBarLayout
import com.tornebex.common.utils.ItemSlideHelper
import com.tornebex.common.utils.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CommonViewsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly resumed
     * activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Measures and lays the view out at the given size, draws it and hands back what was drawn. */
    private fun draw(view: View, width: Int, height: Int): ShadowCanvas {
        // EXACTLY specs force the given size whatever the view asks for; the ShadowCanvas keeps
        // each draw call for the assertions.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val canvas = Canvas()
        view.draw(canvas)
        return shadowOf(canvas)
    }

    private fun show(view: View, width: Int, height: Int) {
        // The FrameLayout gives the view its fixed size; idling runs the layout and anything the
        // view posts when attached.
        activity.setContentView(FrameLayout(activity).apply { addView(view, width, height) })
        ShadowLooper.idleMainLooper()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float, intercept: Boolean = false) {
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)
        // Interception is only tried on ViewGroups, so intercept = true needs one; both event
        // times are the current uptime.
        if (intercept) (view as ViewGroup).onInterceptTouchEvent(event) else view.onTouchEvent(event)
    }

    /**
     * Builds an AttributeSet from attribute ids and string values, so the views read them as if
     * from an XML layout.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    @Test
    fun progressViewsDrawTheirShareAndKeepProgressInRange() {
        val bar = CustomProgressBar(activity)
        bar.setReachedBarColor(Color.GREEN)
        bar.progress = 150f
        // Progress above the top is clamped: 150 reads back as 100.
        assertEquals(100f, bar.progress)
        bar.progress = 25f
        val bars = draw(bar, 200, 20)
        // Two round rects: the full-width track, then the reached share, 200 × 25 / 100 = 50 px,
        // in the reached colour.
        assertEquals(2, bars.roundRectPaintHistoryCount)
        assertEquals(200f, bars.getDrawnRoundRect(0).right)
        assertEquals(50f, bars.getDrawnRoundRect(1).right)
        assertEquals(Color.GREEN, bars.getDrawnRoundRect(1).paint.color)

        val circle = CircularProgressView(activity, attrs(R.attr.tcp_progress to "50"))
        val arcs = draw(circle, 100, 100)
        // The full circle comes first (360°), then progress 50 of 100 as a 180° sweep.
        assertEquals(listOf(360f, 180f), listOf(arcs.getDrawnArc(0).sweepAngle, arcs.getDrawnArc(1).sweepAngle))
        circle.setProgressAnimated(80, 300)
        // One second outlasts the 300 ms animation, so the progress has reached 80.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(80, circle.progress)
    }

    @Test
    fun textViewsRotateTheirLinesAndKeepScrolling() {
        val switcher = AutoScrollTextView(activity, attrs(R.attr.astv_duration to "500"))
        show(switcher, 300, 60)
        val shown = mutableListOf<Int>()
        switcher.setTextList(listOf("a", "b"))
        switcher.startAutoScroll { shown.add(it) }
        // Robolectric's ViewAnimator shadow keeps its own current child, so the lines are read from
        // the children rather than from the current view.
        val lines = { (0 until switcher.childCount).map { (switcher.getChildAt(it) as TextView).text.toString() } }
        assertTrue("a" in lines())
        // After the 500 ms duration the second line is in.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue("b" in lines())
        switcher.stopAutoScroll()
        // After the stop a further 2 s adds no index, so the callback saw only 0 and then 1.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(listOf(0, 1), shown)

        // MarqueeTextView reports focus without any request for it.
        assertTrue(MarqueeTextView(activity).isFocused)
    }

    @Test
    fun lightningSweepsOnceLaidOutUntilStopped() {
        val image = LightningImageView(activity)
        show(image, 200, 100)
        // Once laid out on screen it draws one sweep rect; after stopAnimation it draws none.
        assertEquals(1, draw(image, 200, 100).rectPaintHistoryCount)
        image.stopAnimation()
        assertEquals(0, draw(image, 200, 100).rectPaintHistoryCount)
    }

    @Test
    fun dividerLeavesTheFirstItemOutWhenAskedAndTurnsWithTheList() {
        val divider = CustomDivider(2f).apply { includeFirst = false }
        // With includeFirst off, item 0 gets a 0-wide bottom line and item 1 the 2 dp one; with
        // horizontal off, the line moves to the right side.
        assertEquals(0f, divider.getDivider(0)!!.bottomSideLine.widthDp)
        assertEquals(2f, divider.getDivider(1)!!.bottomSideLine.widthDp)
        divider.horizontal = false
        assertEquals(2f, divider.getDivider(1)!!.rightSideLine.widthDp)
    }

    @Test
    fun scrollViewReportsDraggingThenIdleAtTheBottom() {
        val scroll = MyNestedScrollView(activity)
        scroll.addView(View(activity).apply { minimumHeight = 1000 })
        show(scroll, 300, 200)
        val events = mutableListOf<String>()
        scroll.setScrollListener(object : MyNestedScrollView.ScrollListener {
            override fun onTopReached() { events.add("top") }
            override fun onBottomReached() { events.add("bottom") }
            override fun onScrollStateChanged(scrollState: Int) { events.add("state$scrollState") }
        })
        // The child is 1000 tall in a 200 tall view, so 800 is the bottom; the listener gets state
        // 2, then state 1, then onBottomReached, with no top call.
        scroll.scrollTo(0, 800)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("state2", "state1", "bottom"), events)

        // With onlyChildScroll set, scrollTo is ignored and the view stays at 800.
        scroll.onlyChildScroll = true
        scroll.scrollTo(0, 0)
        assertEquals(800, scroll.scrollY)
    }

    @Test
    fun nestedHostKeepsSidewaysDragsForItsChildInsideAPager() {
        val disallowed = mutableListOf<Boolean>()
        // The pager records instead of acting, so the list holds every disallow request that the
        // host sends up.
        val pager = object : ViewPager2(activity, null) {
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
                disallowed.add(disallow)
            }
        }
        val host = NestedScrollableHost(activity)
        host.addView(HorizontalScrollView(activity).apply { addView(View(activity).apply { minimumWidth = 1000 }, -2, 100) })
        pager.addView(host, 300, 100)
        show(pager, 300, 100)
        // Down asks the parents not to intercept. The first move is 50 px sideways with no
        // vertical travel while the child can still scroll, so it stays true. The second is 50 px
        // sideways and 100 px down from the down point, across the pager's direction, so parents
        // may intercept again.
        touch(host, MotionEvent.ACTION_DOWN, 150f, 50f, intercept = true)
        touch(host, MotionEvent.ACTION_MOVE, 100f, 50f, intercept = true)
        touch(host, MotionEvent.ACTION_MOVE, 100f, 150f, intercept = true)
        assertEquals(listOf(true, true, false), disallowed)
    }

    @Test
    fun headerCollapsesUntilItsStickyRowReachesTheTop() {
        val head = StickyLinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        head.addView(View(activity), StickyLinearLayout.LayoutParams(-1, 300))
        head.addView(View(activity), StickyLinearLayout.LayoutParams(-1, 50).apply { sticky = true })
        val scroll = HeaderScrollView(activity)
        scroll.addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(head, -1, -2)
            addView(FrameLayout(activity), -1, -1)
        })
        // onFinishInflate runs only when a view is inflated from XML, so it is called by
        // reflection for this view built in code.
        HeaderScrollView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(scroll)
        scroll.stickyMode = true
        show(scroll, 300, 600)
        scroll.scrollTo(0, 1000)
        // The scroll stops at 300, the height of the row above the sticky one, instead of going on
        // to 1000.
        assertEquals(300, scroll.scrollY)
    }

    @Test
    fun tabBarSelectsTheTappedTabAndFollowsThePager() {
        val tabs = TabBarLayout(activity)
        val items = arrayListOf<TabBarItem>()
        for (name in listOf("首页", "我的")) {
            // Each item is added to the layout and also to the list; tbi_type is given as 3 and
            // the selected colour as red.
            items.add(TabBarItem(activity, attrs(R.attr.tbi_text to name, R.attr.tbi_type to "3",
                R.attr.tbi_textSelectedColor to "#ff0000")).also { tabs.addView(it) })
        }
        tabs.setTabBarItem(items)
        val pager = ViewPager2(activity, null)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(activity)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = items.size
        }
        tabs.setViewPager2(pager)
        val selected = mutableListOf<Pair<Int, Int>>()
        tabs.setOnItemSelectedListener { onTabSelected = { now, before -> selected.add(now to before) } }
        items[1].performClick()
        // The first pair, tab 0 with no earlier tab (-1), is reported before the tap's own pair, 1
        // from 0; the tap also moves the pager to page 1.
        assertEquals(listOf(0 to -1, 1 to 0), selected)
        assertEquals(1, pager.currentItem)
        assertTrue(items[1].isSelected)
        assertFalse(items[0].isSelected)
        // The selected tab's text takes the selected colour #ff0000.
        assertEquals(Color.RED, ((items[1].getChildAt(0) as ViewGroup).getChildAt(0) as TextView).currentTextColor)
    }

    @Test
    fun openItemClosesOnATapBesideItsActions() {
        val list = RecyclerView(activity, null)
        val item = View(activity)
        list.addView(item, 300, 100)
        show(list, 300, 300)
        val helper = ItemSlideHelper(activity, object : ItemSlideHelper.ChildViewProvider {
            override fun findChildViewUnder(x: Float, y: Float) = item
            override fun getChildViewHolder(childView: View?) = object : RecyclerView.ViewHolder(item) {}
            override fun getActionWidth(holder: RecyclerView.ViewHolder?) = 100
        })
        val event = { action: Int, x: Float -> MotionEvent.obtain(0, 0, action, x, 50f, 0) }
        helper.onInterceptTouchEvent(list, event(MotionEvent.ACTION_DOWN, 250f))
        // A 100 px drag to the left, from 250 to 150, is taken by the helper as a slide.
        assertTrue(helper.onInterceptTouchEvent(list, event(MotionEvent.ACTION_MOVE, 150f)))
        helper.onTouchEvent(list, event(MotionEvent.ACTION_MOVE, 100f))
        helper.onTouchEvent(list, event(MotionEvent.ACTION_UP, 100f))
        // The item rests open at scrollX 100, the width that getActionWidth gives.
        assertEquals(100, item.scrollX)
        // The tap beside the actions is taken by the helper, so its up arrives in onTouchEvent.
        assertTrue(helper.onInterceptTouchEvent(list, event(MotionEvent.ACTION_DOWN, 50f)))
        helper.onTouchEvent(list, event(MotionEvent.ACTION_DOWN, 50f))
        helper.onTouchEvent(list, event(MotionEvent.ACTION_UP, 50f))
        // The close runs as an animation, so the clock moves 1 s before scrollX is back at 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(0, item.scrollX)
    }

    @Test
    fun locationTakesTheFixOfTheProviderItPicked() {
        val manager = activity.getSystemService(LocationManager::class.java)
        // With the network provider removed it cannot be the one LocationUtils picks, and the
        // location below comes from GPS.
        shadowOf(manager).removeProvider(LocationManager.NETWORK_PROVIDER)
        LocationUtils.startLocation(activity)
        val end = System.currentTimeMillis() + 5_000
        // Registration may come only after real time passes, so the loop sleeps and pumps the
        // looper for up to 5 s until a listener is there.
        while (shadowOf(manager).locationUpdateListeners.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        ShadowLooper.idleMainLooper()
        // The first fix unregisters the listener.
        assertTrue(shadowOf(manager).locationUpdateListeners.isEmpty())
    }

    @Test
    fun titleBarAndStripCardShowTheirAttributesAndAnswerTaps() {
        val bar = TitleBarLayout(activity, attrs(R.attr.tbl_tvTitle to "设置", R.attr.tbl_visibleViewBar to "2",
            R.attr.tbl_ivLeftIcon to "@android:drawable/ic_delete"))
        var backs = 0
        bar.setIvLeftClick { backs++ }
        show(bar, 300, 100)
        // With tbl_visibleViewBar given as 2 the status bar view is GONE, and a click on the left
        // icon reaches the setIvLeftClick handler once.
        assertEquals(View.GONE, bar.findViewById<View>(R.id.status_bar)!!.visibility)
        assertEquals("设置", bar.findViewById<TextView>(R.id.titleBar_tvTitle)!!.text.toString())
        bar.findViewById<View>(R.id.titleBar_ivLeft)!!.performClick()
        assertEquals(1, backs)

        val card = StripCardView(activity, attrs(R.attr.scv_tvTitle to "清除缓存", R.attr.scv_tvDesc to "2MB",
            R.attr.scv_lineBotVisible to "true"))
        show(card, 300, 100)
        assertEquals("清除缓存", card.findViewById<TextView>(R.id.stripCard_tvTitle)!!.text.toString())
        assertEquals("2MB", card.findViewById<TextView>(R.id.stripCard_tvDesc)!!.text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.line_bot)!!.visibility)
        // Only the bottom line was asked for, so the top line stays GONE.
        assertEquals(View.GONE, card.findViewById<View>(R.id.line_top)!!.visibility)
    }

    @Test
    fun exposureIsToldAfterTheDelayWhileShownAndWithdrawnWhenHidden() {
        val view = View(activity)
        show(view, 200, 100)
        val changes = mutableListOf<Boolean>()
        val exposure = ExposureHandler(view)
        exposure.setCallback(object : ExposureCallback {
            override fun onExposureChanged(exposed: Boolean) { changes.add(exposed) }
        })
        // With a 500 ms delay, 400 ms on screen is not yet an exposure and 600 ms is; hiding the
        // view then reports false at once.
        exposure.setExposureDelay(500)
        exposure.attach()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertFalse(exposure.isExposed())
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(exposure.isExposed())
        exposure.setVisible(false)
        assertEquals(listOf(true, false), changes)
    }
}
