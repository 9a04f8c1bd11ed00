/*
 * Moves the view by the difference between the wanted offset and its current shift from layoutTop.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sticky

import android.view.View

/**
 * 记录View布局后的top，并将纵向偏移量作用到View上
 */
class StickyOffsetHelper(private val view: View) {

    var layoutTop = 0
        private set

    var topAndBottomOffset = 0
        set(value) {
            if (field != value) {
                field = value
                applyOffsets()
            }
        }

    fun onViewLayout() {
        layoutTop = view.top
    }

    fun applyOffsets() {
        // Example: with layoutTop 100, top 110 and a target of 30, the view moves by 30 - 10 = 20
        // to top 130; onViewLayout must run after each layout first.
        view.offsetTopAndBottom(topAndBottomOffset - (view.top - layoutTop))
    }
}
