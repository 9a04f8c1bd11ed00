package com.bytedance.sdk.commonsdk.biz.proguard.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

// <editor-fold desc="LifecycleOwner utils">
/**
 * viewLifecycleOwner 在 View 不为空时才可访问，正常使用时一般没有问题。
 * 但是当在 onCreate、onCreateView 中访问 viewLifecycleOwner 将触发 IllegalStateException。
 */
fun LifecycleOwner.getLifecycleOwner(): LifecycleOwner {
    // Owners that are not Fragments are returned unchanged.
    var viewLifecycleOwner: LifecycleOwner = this
    if (viewLifecycleOwner is Fragment) {
        try {
            // This throws before the view exists or after it is destroyed. The fragment itself is
            // then returned, and its lifecycle outlives the view.
            viewLifecycleOwner = viewLifecycleOwner.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            // view not created yet: fall back to the fragment itself
        }
    }
    return viewLifecycleOwner
}

@Deprecated(message = "Use lifecycleOwnerEx", replaceWith = ReplaceWith("lifecycleOwnerEx"))
fun LifecycleOwner.lifecycleOwnerLegacy() {
}

/**
 * viewLifecycleOwner 在 View 不为空时才可访问，正常使用时一般没有问题。
 * 但是当在 onCreate、onCreateView 中访问 viewLifecycleOwner 将触发 IllegalStateException。
 */
fun LifecycleOwner.getLifecycleOwnerEx(): LifecycleOwner {
    // Same rules as getLifecycleOwner: owners that are not Fragments come back as is, and a
    // Fragment without a view falls back to itself.
    var viewLifecycleOwner: LifecycleOwner = this
    if (viewLifecycleOwner is Fragment) {
        try {
            viewLifecycleOwner = viewLifecycleOwner.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            // view not created yet: fall back to the fragment itself
        }
    }
    return viewLifecycleOwner
}

// </editor-fold>
