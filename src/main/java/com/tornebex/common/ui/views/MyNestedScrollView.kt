/*
 * A scroll view that reports a dragging or idle scroll state, and arrival at the top or bottom, to
 * a single ScrollListener. Touch down or move marks the view as dragging. Lifting the finger, or a
 * scroll not driven by touch, starts a 100 ms timer that restarts on each scroll change, so idle
 * is reported only once scrolling pauses. Setting onlyChildScroll stops this view from
 * intercepting touches, handling them or scrolling itself.
 */
package com.tornebex.common.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

open class MyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(
    context, attrs, defStyleAttr
) {

    companion object {
        const val SCROLL_STATE_DRAGGING = 2
        const val SCROLL_STATE_IDLE = 1
    }

    private var scrollListener: ScrollListener? = null

    private var scrollState = SCROLL_STATE_IDLE

    private var touchDown = false

    var onlyChildScroll = false

    private var scrollTimer: CountDownTimer? = null

    /**
     * Notifies the listener on every call, even when the state is unchanged, so repeated MOVE
     * events report dragging again and again. Edges are checked only on idle: scrollY 0 means top,
     * and the bottom needs an exact match, for example a 2000 px child in an 800 px view at
     * scrollY 1200.
     */
    private fun setScrollState(scrollState: Int) {
        this.scrollState = scrollState
        scrollListener?.onScrollStateChanged(scrollState)

        if (scrollState != SCROLL_STATE_IDLE) return

        val top = scrollY
        if (top == 0) { // 滑到顶部
            scrollListener?.onTopReached()
        } else { // 滑到底部
            val contentViewGroup = getChildAt(0)
            contentViewGroup?.let {
                if (it.measuredHeight == scrollY + height) {
                    scrollListener?.onBottomReached()
                }
            }
        }
    }

    interface ScrollListener {
        fun onTopReached()
        fun onBottomReached()
        fun onScrollStateChanged(scrollState: Int)
    }

    open class EmptyScrollListener : ScrollListener {
        override fun onTopReached() {
        }

        override fun onScrollStateChanged(scrollState: Int) {
        }

        override fun onBottomReached() {
        }
    }

    fun cancelTimer() {
        scrollTimer?.cancel()
    }

    fun setTouchDown(down: Boolean) {
        touchDown = down
        if (down) {
            cancelTimer()
            setScrollState(SCROLL_STATE_DRAGGING)
        } else {
            startTimer()
        }
    }

    fun startTimer() {
        if (scrollTimer == null) {
            // Created once and reused. Each start() restarts the 100 ms countdown, and only
            // onFinish does any work.
            scrollTimer = object : CountDownTimer(100, 1) {
                override fun onFinish() {
                    setScrollState(SCROLL_STATE_IDLE)
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }
        }
        scrollTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (onlyChildScroll) return false
        return super.onInterceptTouchEvent(event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // With onlyChildScroll set, the super call is skipped too, so NestedScrollView's own
        // scroll-change handling does not run.
        if (onlyChildScroll) return
        super.onScrollChanged(l, t, oldl, oldt)
        // Without a listener, no scroll state is tracked at all.
        scrollListener ?: return
        // While a finger is down, the touch handler owns the state. Otherwise each fling or
        // programmatic scroll step pushes the idle report back by another 100 ms.
        if (!touchDown) {
            cancelTimer()
            if (scrollState != SCROLL_STATE_DRAGGING) {
                setScrollState(SCROLL_STATE_DRAGGING)
            }
            startTimer()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (onlyChildScroll) return false
        scrollListener?.let {
            // The raw action is compared, so multi-touch pointer actions match none of these
            // branches. Any exception thrown by the listener here is swallowed.
            runCatching {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        setTouchDown(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        setTouchDown(false)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        setTouchDown(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        setTouchDown(true)
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun scrollTo(x: Int, y: Int) {
        if (onlyChildScroll) return
        super.scrollTo(x, y)
    }

    fun setScrollListener(scrollListener: ScrollListener) {
        this.scrollListener = scrollListener
    }
}
