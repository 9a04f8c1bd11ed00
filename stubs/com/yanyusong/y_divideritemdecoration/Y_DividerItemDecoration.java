/*
 * Stand-in for Y_DividerItemDecoration (a library not reachable here): an item decoration that asks
 * for each item's divider lines (the stand-in RecyclerView does not draw decorations).
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Context ignored; nothing here draws or calls getDivider, unlike the library.
     */
    public Y_DividerItemDecoration(Context context) {
    }

    public abstract Y_Divider getDivider(int itemPosition);
}
