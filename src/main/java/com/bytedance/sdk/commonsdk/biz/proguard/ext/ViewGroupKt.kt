/*
 * Adds a ViewGroup helper that inflates a layout with this group as parent for layout params but
 * leaves it unattached.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * View 展开函数
 */
fun ViewGroup.inflate2(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
