/*
 * Scrolls a ViewPager2 to a page by driving a fake drag from a ValueAnimator instead of calling
 * setCurrentItem. The animator counts pixels from 0 to the distance to the target, and each frame
 * hands only the change since the last frame to fakeDragBy. previousOffset carries that state
 * between frames.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

class ViewPagerSmoothScroller(val viewPager2: ViewPager2) {
    /**
     * 滚动时的偏移量
     */
    var previousOffset = 0

    /**
     * 缓慢滚动 ViewPager2
     * @param item 目标位置
     * @param duration 持续时长
     */
    fun smoothScrollToPosition(item: Int, duration: Long = 0) {
        val currentPosition = viewPager2.currentItem
        if (item == currentPosition) {
            return
        }
        // Posting defers the work until the view has been laid out, so width is measured.
        viewPager2.post {
            // From page 1 to page 3 at width 1080 the target is 2160; scrolling backward gives a
            // negative target.
            val target = (item - currentPosition) * viewPager2.width
            previousOffset = 0
            ValueAnimator.ofInt(0, target).apply {
                interpolator = AccelerateDecelerateInterpolator()
                // A duration of zero or less becomes 1 ms, which moves almost at once.
                this.duration = if (duration <= 0) {
                    1
                } else {
                    duration
                }
                addUpdateListener {
                    val offset = it.animatedValue as? Int ?: 0
                    // fakeDragBy takes deltas, so frames at 300 then 500 send 300 and then 200.
                    // The sign is flipped because dragging the content left moves forward.
                    val offsetDifference = offset - previousOffset
                    viewPager2.fakeDragBy(-offsetDifference.toFloat())
                    previousOffset = offset
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        viewPager2.endFakeDrag()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The fake drag must begin before the first update sends deltas and ends
                        // in onAnimationEnd.
                        viewPager2.beginFakeDrag()
                    }
                })
                start()
            }
        }
    }
}
