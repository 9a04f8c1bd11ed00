package com.chad.library.adapter.base.binder;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/* Stand-in for BaseRecyclerViewAdapterHelper's item binder (an Android library not available here): only the member its subclass overrides. */
public abstract class BaseItemBinder<T, VH extends BaseViewHolder> {
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
}
