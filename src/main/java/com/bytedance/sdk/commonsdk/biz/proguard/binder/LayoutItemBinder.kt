/*
 * Base for BaseItemBinder subclasses that only need a layout: each view holder wraps a view
 * inflated from layoutResId using the parent's layout params, without attaching it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.binder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.bytedance.sdk.commonsdk.biz.proguard.ext.inflate2
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LayoutItemBinder<T : Any> : BaseItemBinder<T, BaseViewHolder>() {

    @get:LayoutRes
    abstract val layoutResId: Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate2(layoutResId))
    }
}
