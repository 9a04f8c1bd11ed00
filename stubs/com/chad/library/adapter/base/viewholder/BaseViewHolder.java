/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, an Android library served only
 * from a repository these machines can't reach): the item view holder.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * A bind-time position set by this stub's adapter; the library's holder has no such field.
     */
    public int position;

    public BaseViewHolder(View view) {
        super(view);
    }
}
