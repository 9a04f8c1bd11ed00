/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, an Android library served only
 * from a repository these machines can't reach): picks an item's view type.
 */
package com.chad.library.adapter.base.delegate;

import java.util.List;

public abstract class BaseMultiTypeDelegate<T> {
    public abstract int getItemType(List<? extends T> data, int position);
}
