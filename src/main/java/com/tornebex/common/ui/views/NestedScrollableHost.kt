/*
 * Wraps one scrollable child inside a ViewPager2 and decides, as touches pass through, whether the
 * ancestors may intercept them. On touch down it blocks interception. Once a move passes the touch
 * slop, it lets the pager take gestures that run across the pager's axis. Along that axis it keeps
 * blocking only while the child can still scroll in that direction. The host itself never
 * intercepts.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the ancestors to the nearest ViewPager2, or returns null if there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta (finger moving right or down) gives direction -1, which asks whether
        // the child can scroll back toward its start. Orientation 0 and 1 are ViewPager2's
        // horizontal and vertical values; any other value throws.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleTouchEvent(e: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation

        // 检查子View是否可以滚动
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            // If the child cannot scroll either way, interception is left alone, so the pager
            // handles the gesture.
            return
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = e.x
            lastTouchY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            // Deltas are measured from the down point, because lastTouchX and lastTouchY are not
            // updated on moves.
            val dx = e.x - lastTouchX
            val dy = e.y - lastTouchY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // 水平方向时减弱水平滑动的权重，否则减弱垂直滑动的权重
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            // Example in a horizontal pager with a slop of 16: dx -60 and dy 10 scale to 30 and
            // 10. The move therefore runs along the pager's axis, and canChildScroll(0, -60)
            // decides whether the child keeps it.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // 将触摸事件传递给 ViewPager2
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 如果子View可以滚动, 则拦截事件
                    if (canChildScroll(
                            orientation, if (isVpHorizontal) dx else dy
                        )
                    ) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    /**
     * ---------------------------- Touch Interception ----------------------------
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        // FrameLayout's default result is kept, so this method only adjusts interception by the
        // ancestors.
        return super.onInterceptTouchEvent(e)
    }
}
