/*
 * A vertical scroll container whose single child holds a header and a content area; in sticky mode
 * the header scrolls away only until its fixed top is reached, then the outer scroll locks and
 * scrolling passes to a RecyclerView found inside the content. Sticky mode measures the container
 * taller than this view by the header's collapsible height, so the content fills the screen once
 * the header collapses. Every scroll request passes through scrollTo, which clamps the offset and
 * calls updateStickyScroll to pin and lock. While locked, touch handling returns false so children
 * receive events, and smoothScrollToTop unlocks it again. onFinishInflate must run before anything
 * else because it assigns headView and contentView.
 */
package com.tornebex.common.ui.views.sticky

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ui.views.MyNestedScrollView
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * 顶部悬浮的多层嵌套滑动布局。
 *
 * @property stickyMode 是否进入收起模式
 */
class HeaderScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MyNestedScrollView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Appears in the exception message thrown by onFinishInflate.
         */
        val TAG: String = HeaderScrollView::class.java.simpleName
    }

    /**
     * Set once a nested scroll reaches this view; in sticky mode awakenScrollBars checks it to
     * invalidate instead of running the default.
     */
    private var nestedScrolling = false

    /**
     * A real change requests layout because onMeasure measures differently in sticky mode;
     * assigning the same value does nothing.
     */
    var stickyMode: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    lateinit var headView: ViewGroup
    lateinit var contentView: ViewGroup

    /**
     * Offset the view was last pinned to; updateStickyScroll re-pins only when the header's fixed
     * top differs from it.
     */
    private var lastStickyTop: Int = 0
    /**
     * True when the header is a StickyLinearLayout; gates forwarding of scroll offsets to it.
     */
    private var stickyLayout: Boolean = false

    /**
     * 外层是否可滚动，变化时通知粘性固定回调
     */
    private var scrollable: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            // On unlock, any child fling is stopped first; the listener then receives true when
            // locked and false when unlocked.
            if (value) {
                stopChildScroll()
            }
            stickyFixedListener?.invoke(!field)
        }

    /**
     * Lists found by findRecyclerView, keyed by hashCode and held weakly so the cache does not
     * keep views alive; smoothScrollToTop's runnable resets each one.
     */
    private val rvArray: Lazy<SparseArray<WeakReference<RecyclerView>>> =
        lazy { SparseArray() }

    /**
     * Example: view 1000, header 300, header minimum 100 gives 1200, so the outer scroll range is
     * 200, exactly the header's collapsible part.
     */
    private val contentViewHeight: Int
        get() {
            return if (contentView.visibility == View.VISIBLE) {
                measuredHeight + headViewHeight - headViewMinHeight
            } else {
                measuredHeight
            }
        }

    /**
     * Both header sizes count as 0 when the header is not VISIBLE, so a hidden header adds no
     * scroll range.
     */
    private val headViewHeight: Int
        get() {
            return if (headView.visibility == View.VISIBLE) {
                headView.measuredHeight
            } else {
                0
            }
        }

    private val headViewMinHeight: Int
        get() {
            return if (headView.visibility == View.VISIBLE) {
                headView.minimumHeight
            } else {
                0
            }
        }

    /**
     * 0 when the header is not a StickyLinearLayout; the unlocked checks in updateStickyScroll and
     * handleStickyTouch need it above zero, so 0 disables snapping there.
     */
    private val stickyFixedViewTop: Int
        get() {
            return (headView as? StickyLinearLayout)?.stickyFixedViewTop ?: 0
        }

    /**
     * 是否外层粘性已经固定
     */
    val isStickyFixed: Boolean
        get() {
            return stickyMode && !scrollable
        }

    init {
        // Splitting is off so a multi-finger gesture stays with one child.
        setOverScrollMode(OVER_SCROLL_NEVER)
        setMotionEventSplittingEnabled(false)
    }

    /**
     * 查询作用区域内的 recyclerView
     */
    fun findRecyclerView(contentView: ViewGroup): RecyclerView? {
        // Exact class match only; subclasses are not returned here but are still searched as
        // ViewGroups. A match is cached before returning.
        if (contentView is RecyclerView && contentView.javaClass == RecyclerView::class.java) {
            if (rvArray.value.get(contentView.hashCode()) == null) {
                rvArray.value.put(contentView.hashCode(), WeakReference(contentView))
            }
            return contentView
        }

        var localContentView = contentView

        // 当contentView为ViewPager2时，取当前item作为可滑动层
        if (localContentView is ViewPager2) {
            // A ViewPager2's first child is its internal list; when its child count equals the
            // adapter's item count, currentItem indexes the page view directly (3 pages,
            // currentItem 1 gives child 1), otherwise all children are searched.
            val recyclerView = localContentView.getChildAt(0)
            val viewGroup = recyclerView as? ViewGroup
            val itemCount = localContentView.adapter?.itemCount ?: 0
            if (viewGroup != null && itemCount == viewGroup.childCount) {
                val currentItemView = viewGroup.getChildAt(localContentView.currentItem) as? ViewGroup
                if (currentItemView != null) {
                    localContentView = currentItemView
                }
            }
        }
        // Depth-first in child order; the first match wins.
        for (index in 0 until localContentView.childCount) {
            val child = localContentView.getChildAt(index)
            if (child is ViewGroup) {
                findRecyclerView(child)?.let { return it }
            }
        }
        return null
    }

    /**
     * 按内容高度重新测量子View
     */
    fun remeasureChildren() {
        // Each direct child gets this view's width and contentViewHeight, both exact.
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            val widthMS =
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
            val heightMS =
                MeasureSpec.makeMeasureSpec(contentViewHeight, MeasureSpec.EXACTLY)
            view.measure(widthMS, heightMS)
        }
    }

    /**
     * Returns true when it pinned the offset. Locked: re-pins only if the fixed top moved.
     * Unlocked: with fixed top 400, a request for 450 pins to 400 and returns true, while 350
     * returns false. super.scrollTo skips the override so this does not recurse.
     */
    fun updateStickyScroll(stickyScrollX: Int, stickyScrollY: Int): Boolean {
        val stickyTop = stickyFixedViewTop
        if (!scrollable && stickyTop != lastStickyTop) {
            lastStickyTop = stickyTop
            super.scrollTo(stickyScrollX, lastStickyTop)
            return true
        }
        if (scrollable && stickyTop > 0 && stickyScrollY > stickyTop) {
            lastStickyTop = stickyTop
            super.scrollTo(stickyScrollX, lastStickyTop)
            // After pinning, the inner list returns to its first item if it can still scroll down.
            findRecyclerView(contentView)?.takeIf {
                it.canScrollVertically(1)
            }?.also {
                it.scrollToPosition(0)
            }
            return true
        }

        return false
    }

    fun handleStickyTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_OUTSIDE -> {
                if (!scrollable) return
                val stickyTop = stickyFixedViewTop
                // Within 5 px counts as reached: fixed top 400 and scrollY 396 give 401, so it
                // snaps to 400 and locks.
                if (stickyTop > 0 && stickyTop <= scrollY + 5) {
                    lastStickyTop = stickyTop
                    super.scrollTo(0, lastStickyTop)
                    scrollable = false
                }
            }
        }
    }

    /**
     * 平滑滚动到粘性固定位置
     */
    fun smoothScrollToStickyTop(scrollDurationMs: Int = 500) {
        if (!scrollable) {
            return
        }

        // Locks before the animation starts, so touch and intercept stop scrolling this view while
        // it runs.
        scrollable = false
        val stickyTop = stickyFixedViewTop + 1

        smoothScrollTo(0, stickyTop, scrollDurationMs)
        // Drops any earlier pending finish so only the latest target is applied.
        removeCallbacks(stickyScrollRunnable)
        // After the animation time, scrollTo is called once more with the same target.
        stickyScrollRunnable = Runnable {
            scrollTo(0, stickyTop)
        }
        postDelayed(stickyScrollRunnable, scrollDurationMs.toLong())
    }

    var stickyScrollRunnable: Runnable? = null

    /**
     * 停止子RecyclerView的滑动
     */
    fun stopChildScroll() {
        // Returns quietly when the content holds no matching list.
        val childRecyclerView = findRecyclerView(contentView) ?: return
        if (childRecyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            childRecyclerView.stopScroll()
        }
        // Ends the list's non-touch nested scroll, so its fling stops reaching this view.
        onStopNestedScroll(childRecyclerView, ViewCompat.TYPE_NON_TOUCH)
    }

    /**
     * 平滑滚动到顶部
     */
    fun smoothScrollToTop(scrollDurationMs: Int = 500) {
        // Only acts while locked; the setter then stops child scrolling and notifies the listener
        // with false.
        if (scrollable) {
            return
        }

        scrollable = true
        smoothScrollTo(0, 0, scrollDurationMs)
        removeCallbacks(recyclerTopRunnable)
        // Created once and reused; 200 ms later every cached list still referenced jumps to its
        // first item.
        if (recyclerTopRunnable == null) {
            recyclerTopRunnable = Runnable {
                fun scrollChildrenToTop() {
                    val rvArray = getRvArray()
                    rvArray.forEach { _, v ->
                        v.get()?.scrollToPosition(0)
                    }
                }
                scrollChildrenToTop()
            }
        }
        postDelayed(recyclerTopRunnable, 200L)
    }

    var recyclerTopRunnable: Runnable? = null

    private fun getRvArray(): SparseArray<WeakReference<RecyclerView>> {
        return rvArray.value
    }

    /**
     * 是否外层粘性已经固定回调
     */
    private var stickyFixedListener: ((Boolean) -> Unit)? = null

    fun setStickyFixedListener(stickyFixedListener: (Boolean) -> Unit) {
        this.stickyFixedListener = stickyFixedListener
    }

    /**
     * In sticky mode, a fling goes to the inner list while it can still scroll down; otherwise the
     * outer view flings.
     */
    override fun fling(velocityY: Int) {
        // 关闭收起模式使用默认处理
        if (!this.stickyMode) {
            super.fling(velocityY)
            return
        }

        findRecyclerView(contentView)?.also {
            if (it.canScrollVertically(1)) {
                // 子RecyclerView仍可向下滚动时交给它处理惯性滑动
                it.fling(0, velocityY)
                return
            }
        }
        super.fling(velocityY)
    }

    /**
     * In sticky mode, once nested scrolling has happened this invalidates and reports true instead
     * of the default.
     */
    override fun awakenScrollBars(): Boolean {
        return if (!stickyMode) {
            super.awakenScrollBars()
        } else {
            if (nestedScrolling) {
                invalidate()
                true
            } else {
                super.awakenScrollBars()
            }
        }
    }

    /**
     * Pending runnables and the listener are dropped so a detached view makes no further calls.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(recyclerTopRunnable)
        removeCallbacks(stickyScrollRunnable)
        stickyFixedListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Expects one direct child holding exactly two children, header then content; any other
        // count throws.
        val container = getChildAt(0) as ViewGroup
        if (container.childCount != 2) {
            throw IllegalStateException("$TAG is designed for nested scrolling and can only have two direct child")
        }

        headView = container.getChildAt(0) as ViewGroup
        contentView = container.getChildAt(1) as ViewGroup
        stickyLayout = headView is StickyLinearLayout

        // After the header's layout changes, the current offset is reported as both old and new so
        // the header can adjust to its new size.
        if (stickyLayout) {
            // 顶部固定回调
            headView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                (headView as? StickyLinearLayout)?.onScrollChange(
                    this@HeaderScrollView,
                    scrollX,
                    scrollY,
                    scrollX,
                    scrollY
                )
            }
        }
    }

    /**
     * Locking may happen in handleStickyTouch; once locked, events are left to children.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        handleStickyTouch(event)
        if (!scrollable) {
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!stickyMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // In sticky mode this view takes the spec sizes, and the header is measured with unbounded
        // height so remeasureChildren can use its full height.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        headView.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        remeasureChildren()
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (!stickyMode) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }
        // The parent scrolls first; if it consumes nothing, an upward drag (dy > 0) scrolls this
        // view while the header is not yet at its minimum and claims the whole dy. Downward drags
        // go to the child first.
        if (!dispatchNestedPreScroll(dx, dy, consumed, null, type)) {
            val maxHeadOffset = headViewHeight - headView.minimumHeight
            if (dy > 0) {
                if (scrollY < maxHeadOffset) {
                    nestedScrolling = true
                    scrollBy(0, dy)
                    // 告诉子View(RecyclerView)我消耗了dy
                    consumed[1] = dy
                }
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Marks nested scrolling for awakenScrollBars before the default handling.
        nestedScrolling = true
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (!stickyMode) {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
            return
        }

        // Example: header 300, minimum 100 gives 200, so a y of 260 is reported as 200.
        val maxHeadOffset = headViewHeight - headView.minimumHeight
        // 重新控制 scrollY
        super.onOverScrolled(
            scrollX,
            min(maxHeadOffset, scrollY),
            clampedX,
            clampedY
        )
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Forwards each offset change to the sticky header.
        if (stickyMode && stickyLayout) {
            (headView as? StickyLinearLayout)?.onScrollChange(this, l, t, oldl, oldt)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleStickyTouch(event)
        if (!scrollable) {
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * Locked: only re-pins. Unlocked: a successful pin locks. Otherwise y is capped at the
     * header's collapsible height, e.g. 260 becomes 200.
     */
    override fun scrollTo(x: Int, y: Int) {
        val maxHeadOffset = headViewHeight - headView.minimumHeight
        if (!stickyMode) {
            super.scrollTo(x, min(maxHeadOffset, y))
            return
        }

        // 当已经固定的时候返回
        if (!scrollable) {
            updateStickyScroll(x, y)
            return
        }

        if (updateStickyScroll(x, y)) {
            scrollable = false
            return
        }

        super.scrollTo(x, min(maxHeadOffset, y))
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // A new touch scroll in unlocked sticky mode first stops any child fling still running.
        if (stickyMode && scrollable && type == ViewCompat.TYPE_TOUCH) {
            stopChildScroll()
        }
        return super.startNestedScroll(axes, type)
    }
}
