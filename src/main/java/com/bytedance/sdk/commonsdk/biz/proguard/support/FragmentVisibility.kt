/*
 * Tracks whether a SupportFragment has been reported visible, and forwards only real changes to
 * its onFragmentShown and onFragmentHidden callbacks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.support

import androidx.fragment.app.Fragment
import androidx.annotation.NonNull as NonNull2

/**
 * Fragment辅助类，主要用于分发Fragment可见状态
 *
 */
class FragmentVisibility(@NonNull2 private val host: SupportFragment) {

    /**
     * fragment
     */
    @NonNull2
    var fragment: Fragment
        private set

    /**
     * 当前可见状态
     */
    private var visible = false

    init {
        if (host !is Fragment) {
            throw IllegalStateException("${host.javaClass.simpleName} must impl Fragment")
        }
        fragment = host
    }

    fun getVisible(): Boolean = visible

    /**
     * 重置可见状态
     */
    fun resetVisible() {
        visible = false
    }

    /**
     * 分发不可见事件
     */
    fun dispatchHidden() {
        // Repeated hidden or shown calls produce one callback per change.
        if (!visible) return
        visible = false
        host.onFragmentHidden()
    }

    /**
     * 分发可见事件
     */
    fun dispatchShown() {
        // A hidden fragment is never reported shown. Because resetVisible clears the flag without
        // a callback, the next dispatchShown fires again.
        if (fragment.isHidden) return
        if (visible) return
        visible = true
        host.onFragmentShown()
    }
}
