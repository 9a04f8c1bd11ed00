/*
 * Tracks whether a view counts as exposed: it is shown, enough of it is visible, its window has
 * focus and it is marked visible. Each pre-draw pass measures the visible rectangle and then
 * either schedules a delayed exposure or cancels it. The flags gate scheduling, and the callback
 * receives each change of the exposed state. Call attach to start listening and detach to stop.
 */
package com.tornebex.common.ui.views.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.sdk.commonsdk.biz.proguard.exposure.ExposureCallback
import com.bytedance.sdk.commonsdk.biz.proguard.handler.HandlerHost
import kotlin.math.abs

class ExposureHandler(
    private val view: View,
) : HandlerHost, ViewTreeObserver.OnPreDrawListener {

    private var exposureArea = 0f
    /**
     * Stays true after the delayed runnable fires, so scheduleExposure posts no second runnable
     * until cancelExposure clears it, giving one notification per visible stretch.
     */
    private var exposurePending = false
    private var exposureDelay: Long = 0L
    private var exposureCallback: ExposureCallback? = null
    private var pendingRunnable: Runnable? = null
    /**
     * Created on first use and reused by every pre-draw pass, so no Rect is allocated per frame.
     */
    private val rectLazy = lazy { Rect() }
    val rect by rectLazy
    private var exposed = false
    private var registered = false
    private var windowFocused = true
    private var visible = true

    fun setCallback(callback: ExposureCallback) {
        this.exposureCallback = callback
    }

    fun detach() {
        registered = false
        val viewTreeObserver = view.viewTreeObserver
        // Android's ViewTreeObserver throws when a dead observer is modified, hence the isAlive
        // check.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(this)
        }
        cancelExposure()
    }

    fun attach() {
        // Set before scheduleExposure, whose gate requires it.
        registered = true
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnPreDrawListener(this)
        }
        scheduleExposure()
    }

    fun setVisible(isVisible: Boolean) {
        visible = isVisible
        if (visible) scheduleExposure() else cancelExposure()
    }

    fun setWindowFocus(hasWindowFocus: Boolean) {
        this.windowFocused = hasWindowFocus
        if (windowFocused) scheduleExposure() else cancelExposure()
    }

    fun setExposureArea(area: Float) {
        this.exposureArea = area
    }

    fun setExposureDelay(index: Long) {
        // The value given as index is the delay handed to postDelayed.
        this.exposureDelay = index
    }

    fun isExposed(): Boolean = exposed

    /**
     * Posts the exposure after the configured delay once the view is attached,
     * focused and visible, unless one is already pending.
     */
    fun scheduleExposure() {
        if (registered && windowFocused && visible && !exposurePending) {
            exposurePending = true
            pendingRunnable = Runnable { markExposed() }
            postDelayed(pendingRunnable, exposureDelay)
        }
    }

    fun cancelExposure() {
        if (exposurePending) {
            exposurePending = false
            removeCallbacks(pendingRunnable)
            // Reached only while pending, and pending stays true after firing, so an exposed view
            // always gets its false callback here.
            if (exposed) {
                exposed = false
                exposureCallback?.onExposureChanged(false)
            }
        }
    }

    private fun markExposed() {
        if (!exposed) {
            exposed = true
            exposureCallback?.onExposureChanged(true)
        }
    }

    override fun onPreDraw(): Boolean {
        if (view.getLocalVisibleRect(rect) && view.isShown) {
            // Zero or negative means any visible part counts; otherwise, with 0.5 on a 200x100
            // view, 120x60 visible passes but 90x60 cancels.
            if (exposureArea > 0) {
                // Both visible dimensions must exceed the given fraction of the view's size
                if (abs(rect.bottom - rect.top) > view.height * exposureArea &&
                    abs(rect.right - rect.left) > view.width * exposureArea
                ) {
                    scheduleExposure()
                } else {
                    cancelExposure()
                }
            } else {
                scheduleExposure()
            }
        } else {
            cancelExposure()
        }
        // Returning true lets the current draw proceed.
        return true
    }
}
