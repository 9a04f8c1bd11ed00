/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, an Android library served only
 * from a repository these machines can't reach): an adapter whose item view type
 * comes from its multi-type delegate.
 */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseDelegateMultiAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private BaseMultiTypeDelegate<T> multiTypeDelegate;

    public BaseDelegateMultiAdapter() {
        // Every view type inflates layout 0 here, as this stub's delegate holds no per-type
        // layouts, unlike the library's.
        super(0);
    }

    public void setMultiTypeDelegate(BaseMultiTypeDelegate<T> delegate) {
        multiTypeDelegate = delegate;
    }

    public BaseMultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    @Override
    public int getItemViewType(int position) {
        return multiTypeDelegate.getItemType(getData(), position);
    }
}
