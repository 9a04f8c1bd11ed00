package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's linear layout manager (vendor library absent): every bound item is laid out. */
public class s extends RecyclerView.kk {
    public s(Context context) {
    }

    /** First visible position. */
    public int o() {
        return op() > 0 ? 0 : -1;
    }

    /** Last visible position. */
    public int ig() {
        return op() - 1;
    }

    /** View at a position. */
    public View d(int position) {
        return host == null ? null : host.getChildAt(position);
    }

    /** Item count. */
    public int op() {
        return host == null ? 0 : host.getChildCount();
    }
}
