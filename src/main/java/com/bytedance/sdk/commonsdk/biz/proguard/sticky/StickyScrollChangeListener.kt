/*
 * Same parameters as View.OnScrollChangeListener: the new and old scroll positions of v.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sticky

import android.view.View

/**
 * 滚动容器滚动时通知吸顶布局
 */
interface StickyScrollChangeListener {
    fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
}
