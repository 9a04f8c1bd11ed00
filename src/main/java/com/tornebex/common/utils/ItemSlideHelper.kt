/*
 * Lets a RecyclerView item be dragged left to reveal an action strip behind it, by moving the item
 * view's scrollX between 0 and the width the ChildViewProvider reports for its holder.
 * onInterceptTouchEvent picks the item under ACTION_DOWN as slidingView and decides when to take
 * over the gesture. onTouchEvent then scrolls that item with the finger and passes events to a
 * GestureDetector for flings. On release or fling, settle animates the item fully open or closed,
 * and slidingView is dropped once the item is closed.
 */
package com.tornebex.common.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * RV.item滑出辅助类
 */
class ItemSlideHelper(
    context: Context, private val callback: ChildViewProvider,
) : RecyclerView.OnItemTouchListener, GestureDetector.OnGestureListener {

    interface ChildViewProvider {

        /**
         * 根据触摸点找到item view
         */
        fun findChildViewUnder(x: Float, y: Float): View?

        fun getChildViewHolder(childView: View?): RecyclerView.ViewHolder

        fun getActionWidth(holder: RecyclerView.ViewHolder?): Int
    }

    private val gestureDetector by lazy {
        GestureDetector(context, this)
    }

    private val touchSlop: Int
    private val maxFlingVelocity: Int
    private val minFlingVelocity: Int

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
    }

    private var slidingView: View? = null

    private var downX = 0
    private var downY = 0
    private var pointerId = 0

    private var dragging = false
    private var animator: Animator? = null

    private fun isOpen(): Boolean {
        slidingView?.apply {
            // Open means scrolled exactly to the full action width, and isClosed needs scrollX at
            // 0 or below, so a partly dragged item is neither open nor closed.
            return scrollX == getMaxOffset() && getMaxOffset() > 0
        } ?: return false
    }

    private fun scrollBy(delta: Int) {
        slidingView?.apply {
            val scrollX = scrollX
            val scrollY = scrollY
            val targetX = scrollX + delta
            // Clamps the result into 0..maxOffset: with maxOffset 200 and scrollX 150, a delta of
            // 80 stops at 200, and a delta of -180 stops at 0.
            if (targetX <= 0) {
                scrollTo(0, scrollY)
                return
            }
            val maxOffset = getMaxOffset()
            if (abs(targetX) < maxOffset) {
                scrollTo(targetX, scrollY)
            } else {
                scrollTo(maxOffset, scrollY)
            }
        }
    }

    private fun getMaxOffset(): Int {
        val holder = callback.getChildViewHolder(slidingView)
        return callback.getActionWidth(holder)
    }

    private fun isPointInActionArea(x: Int, y: Int): Boolean {
        slidingView?.apply {
            val scrollX = scrollX
            // The revealed strip starts where the item's content ends after scrolling and is
            // maxOffset wide; vertically it spans the item's top to bottom.
            val left = width - scrollX
            val top = top
            val right = left + getMaxOffset()
            val bottom = bottom
            val target = Rect(left, top, right, bottom)
            return target.contains(x, y)
        }
        return false
    }

    private fun isClosed(): Boolean {
        val scrollX = slidingView?.scrollX ?: 0
        return scrollX <= 0
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun settle(velocityX: Float): Boolean {
        val view = slidingView ?: return false
        val startX = view.scrollX
        val endX = getMaxOffset()
        if (animator != null) {
            return false
        }
        var time = SETTLE_DURATION
        var targetX = endX
        if (velocityX == 0f) {
            // With no velocity, the item snaps to the nearer end: with an action width of 200, a
            // scrollX of 100 or less closes it and 120 opens it.
            if (startX <= endX / 2) {
                targetX = 0
            }
        } else {
            // A positive velocity (finger moving right) closes the item and a negative one opens
            // it. Faster flings get shorter animations: if the maximum fling velocity is 8000, a
            // velocity of 4000 gives factor 0.5 and a 100 ms animation. Callers pass 100f as a
            // plain close request.
            if (velocityX > 0) {
                targetX = 0
            }
            val factor = velocityX.absoluteValue / maxFlingVelocity
            time = ((1f - factor) * SETTLE_DURATION).toInt()
        }
        if (targetX == startX) {
            return false
        }
        val animator = ObjectAnimator.ofInt(slidingView, "scrollX", targetX)
        animator.duration = time.toLong()
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                this@ItemSlideHelper.animator = null
                // Only a fully closed item releases slidingView, so the next ACTION_DOWN picks a
                // fresh item, while an open item stays the target.
                if (isClosed()) {
                    slidingView = null
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                this@ItemSlideHelper.animator = null
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        }
        animator.addListener(listener)
        animator.start()
        this.animator = animator
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val absVX = velocityX.absoluteValue
        if (absVX > minFlingVelocity && absVX < maxFlingVelocity) {
            //速度较慢时由手指松开自动处理
            if (!settle(velocityX)) {
                if (isClosed()) {
                    slidingView = null
                }
                return true
            }
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?,
                          e2: MotionEvent,
                          distanceX: Float,
                          distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Once the list itself scrolls, any tracked item is animated closed and released, and the
        // gesture is left to the RecyclerView.
        if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            if (slidingView != null) {
                //RV开始滚动？
                settle(100f)
                slidingView = null
            }
            return false
        }
        val animator = animator
        if (animator != null && animator.isRunning) {
            //动画执行时拦截点击事件
            return true
        }
        val x = e.x.toInt()
        val y = e.y.toInt()
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = e.getPointerId(0)
                downX = e.x.toInt()
                downY = e.y.toInt()
                // With no tracked item, the touched item becomes the target but the down is not
                // intercepted, so child clicks still work. With one already tracked, the gesture
                // is taken unless it lands in the action area.
                if (slidingView == null) {
                    slidingView = callback.findChildViewUnder(x.toFloat(), y.toFloat())
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
                return !isPointInActionArea(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = y - downY
                val dx = x - downX
                if (abs(dy) > abs(dx)) {
                    //竖直方向触摸，不再消费触摸事件
                    return false
                }
                // Dragging starts only after horizontal movement reaches the system touch slop;
                // intercepting here routes the rest of the gesture to onTouchEvent.
                val needDrag = slidingView != null && abs(dx) >= touchSlop
                dragging = needDrag
                rv.parent.requestDisallowInterceptTouchEvent(true)
                return needDrag
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A tap outside an open item's actions closes the item and is consumed, so it does
                // not also click what lies underneath; slidingView is cleared either way.
                val consume = if (isOpen()) {
                    val c = !isPointInActionArea(x, y)
                    settle(100f)
                    c
                } else {
                    false
                }
                slidingView = null
                rv.parent.requestDisallowInterceptTouchEvent(true)
                return consume
            }
        }
        rv.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (animator?.isRunning == true || slidingView == null) {
            return
        }
        if (gestureDetector.onTouchEvent(e)) {
            dragging = false
            return
        }
        val x = e.x.toInt()
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves left, which widens the revealed strip; downX is
                // reset after each move, so each event applies only its own delta.
                val dx = ((downX - e.x).toInt())
                if (dragging) {
                    scrollBy(dx)
                }
                downX = x
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    if (!settle(0f)) {
                        if (isClosed()) {
                            slidingView = null
                        }
                    }
                    dragging = false
                } else if (isOpen()) {
                    settle(100f)
                }
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    companion object {
        const val SETTLE_DURATION = 200
    }

}
