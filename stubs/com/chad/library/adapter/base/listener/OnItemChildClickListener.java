/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, an Android library served only
 * from a repository these machines can't reach): item child-view click callback.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
